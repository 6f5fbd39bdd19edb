// Stand-in for the widget library's grid event, which no registry serves: the action event that
// a grid posts for a double-clicked row.
package mlsoft.mct;

import java.awt.Event;

public class MlGridEvent extends Event {

   public int row;
   /** 0 for a heading row, 1 for a content row. */
   public int rowType;

   MlGridEvent(Object target, int row, int rowType) {
      super(target, Event.ACTION_EVENT, null);
      this.row = row;
      this.rowType = rowType;
   }
}
