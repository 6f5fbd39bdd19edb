// Stand-in for the host page's client interface, which no registry serves: the calls that the
// host makes on an applet that it drives by key.
package next.wo.client;

import java.util.Vector;

public interface SimpleAssociationDestination {

   Vector keys();

   Object valueForKey(String key);

   void takeValueForKey(Object value, String key);

   void setAssociation(Association assoc);
}
