// Stand-in for the widget library's panel, which no registry serves: the base of MlGrid and
// MlTabPanel, which set themselves up from named resources.
package mlsoft.mct;

import java.awt.Panel;

public class MlPanel extends Panel {

   public void setValue(String name, Object value) {
      MlResources r = new MlResources();
      r.add(name, value);
      setValues(r);
   }

   /** Applies the resources in their order, then redraws. */
   public void setValues(MlResources r) {
      for (int i = 0; i < r._names.size(); i++) {
         setResource((String)r._names.elementAt(i), r._values.elementAt(i));
      }
      repaint();
   }

   /** Sets one resource; each widget knows its own. */
   void setResource(String name, Object value) {
   }
}
