// Stand-in for the host page's client Association, which no registry serves. The real one sends
// an action to the page's server; this one prints the action and the destination's key values.
package next.wo.client;

import java.util.Enumeration;

public class Association {

   private SimpleAssociationDestination _destination;

   public Association(SimpleAssociationDestination destination) {
      _destination = destination;
   }

   public void invokeAction(String action) {
      System.out.println(action);
      Enumeration keys = _destination.keys().elements();
      while (keys.hasMoreElements()) {
         String key = (String)keys.nextElement();
         System.out.println(key + " = " + _destination.valueForKey(key));
      }
   }
}
