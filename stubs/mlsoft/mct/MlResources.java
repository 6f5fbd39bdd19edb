// Stand-in for the widget library's resource list, which no registry serves: name and value
// pairs, kept in the order they were added, for MlPanel.setValues.
package mlsoft.mct;

import java.util.Vector;

public class MlResources {

   Vector _names = new Vector();
   Vector _values = new Vector();

   public void add(String name, Object value) {
      _names.addElement(name);
      _values.addElement(value);
   }

   public void clear() {
      _names.removeAllElements();
      _values.removeAllElements();
   }
}
