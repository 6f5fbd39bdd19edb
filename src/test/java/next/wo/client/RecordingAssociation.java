package next.wo.client;

import java.util.Vector;

/** An Association that records the actions it is given instead of printing them. */
public class RecordingAssociation extends Association {

   public Vector actions = new Vector();

   public RecordingAssociation(SimpleAssociationDestination destination) {
      super(destination);
   }

   public void invokeAction(String action) {
      actions.addElement(action);
   }
}
