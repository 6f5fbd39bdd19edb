/*
 * Turns an MlGrid's state into text so a test can compare one string: a first line with the column
 * count and resize flag, then a line for each heading row, then one for each content row. It sits
 * in the grid's package to read the grid's fields and its Row class.
 */
package mlsoft.mct;

/** Writes out what a grid holds, a line a row, for the tests to compare. */
public class GridRows {

   public static String describe(MlGrid grid) {
      StringBuilder s = new StringBuilder("columns " + grid._widths.length + " resize " + grid._allowColumnResize + "\n");
      for (int i = 0; i < grid._heading.size(); i++) {
         MlGrid.Row row = (MlGrid.Row)grid._heading.elementAt(i);
         // Each heading row must have a font set by now, since isBold is called on it.
         s.append("heading " + row.alignment + " " + row.background + " bold " + row.font.isBold()
            + " borders " + row.leftBorder + " " + row.topBorder + " " + String.join("|", row.cells) + "\n");
      }
      for (int i = 0; i < grid._content.size(); i++) {
         MlGrid.Row row = (MlGrid.Row)grid._content.elementAt(i);
         // Every content row is listed, hidden ones too: in the tree test's EXAMPLE_ROWS,
         // Main.java appears at level 2 though src above it is collapsed. A row that can expand
         // shows expanded or collapsed, and any other row shows leaf.
         s.append(row.level + (row.expands ? (row.expanded ? " expanded " : " collapsed ") : " leaf ")
            + String.join("|", row.cells) + "\n");
      }
      return s.toString();
   }
}
