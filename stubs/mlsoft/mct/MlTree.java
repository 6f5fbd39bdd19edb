// Stand-in for the widget library's tree, which no registry serves: an MlGrid whose content rows
// are indented by level, with a box that expands or collapses a row; rows under a collapsed row
// are not shown, but row numbers count every content row.
package mlsoft.mct;

import java.awt.Image;

public class MlTree extends MlGrid {

   public MlTree() {
      _indent = 16;
   }

   public void addRow(int level, boolean expands, boolean isExpanded, int position, Image image, String text) {
      Row row = new Row();
      row.level = level;
      row.expands = expands;
      row.expanded = isExpanded;
      row.cells = new String[] {text};
      _content.insertElementAt(row, position);
      repaint();
   }

   MlGridEvent gridEvent(int row) {
      return new MlTreeEvent(this, row, 1);
   }
}
