// Stand-in for the widget library's grid, which no registry serves: heading rows over content
// rows, in columns, drawn in paint. A click selects a content row, a double-click posts an
// MlGridEvent, and with allowColumnResize a column's border in a heading row can be dragged.
package mlsoft.mct;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

public class MlGrid extends MlPanel {

   static final int ROW_HEIGHT = 20;

   static class Row {
      String[] cells = {};
      Object userObject;
      String alignment = "ALIGNMENT_LEFT";
      Color background;
      Font font;
      boolean leftBorder, topBorder;
      // the tree's part of a row: its level and its expand box
      int level;
      boolean expands, expanded;
   }

   Vector _heading = new Vector();
   Vector _content = new Vector();
   /** Pixels a tree level is indented by; 0 in a plain grid. */
   int _indent = 0;
   int[] _widths = {150};
   boolean _allowColumnResize;
   private boolean _layoutFrozen;
   private int _selectedRow = -1, _dragColumn = -1;
   // the row that the values of one setValues apply to
   private boolean _rowIsHeading;
   private int _row;

   public void setValues(MlResources r) {
      _rowIsHeading = false;
      _row = -1;
      super.setValues(r);
   }

   void setResource(String name, Object value) {
      if (name.equals("headingRows")) {
         int count = ((Integer)value).intValue();
         _heading.setSize(count);
         for (int i = 0; i < count; i++)
            if (_heading.elementAt(i) == null) _heading.setElementAt(new Row(), i);
      } else if (name.equals("columns")) {
         int[] widths = new int[((Integer)value).intValue()];
         for (int i = 0; i < widths.length; i++)
            widths[i] = i < _widths.length ? _widths[i] : 150;
         _widths = widths;
      } else if (name.equals("simpleHeadings")) {
         ((Row)_heading.elementAt(0)).cells = value == null ? new String[0] : ((String)value).split("\\|", -1);
      } else if (name.equals("allowColumnResize")) {
         _allowColumnResize = ((Boolean)value).booleanValue();
      } else if (name.equals("layoutFrozen")) {
         _layoutFrozen = ((Boolean)value).booleanValue();
      } else if (name.equals("rowType")) {
         _rowIsHeading = value.equals("HEADING");
      } else if (name.equals("row")) {
         _row = ((Integer)value).intValue();
      } else {
         Row row = rowAt(_rowIsHeading ? _heading : _content, _row);
         if (row == null) return;
         if (name.equals("rowUserObject")) row.userObject = value;
         else if (name.equals("cellAlignment")) row.alignment = (String)value;
         else if (name.equals("cellBackground")) row.background = Color.decode((String)value);
         else if (name.equals("cellFont")) row.font = (Font)value;
         else if (name.equals("cellLeftBorderType")) row.leftBorder = value.equals("BORDER_LINE");
         else if (name.equals("cellTopBorderType")) row.topBorder = value.equals("BORDER_LINE");
      }
   }

   private static Row rowAt(Vector rows, int row) {
      return row >= 0 && row < rows.size() ? (Row)rows.elementAt(row) : null;
   }

   /** Fills a content row's cells from column 0 with the '|'-separated strings. */
   public void setStrings(int row, String cells) {
      rowAt(_content, row).cells = cells.split("\\|", -1);
      repaint();
   }

   public void deleteContentRows() {
      _content.removeAllElements();
      _selectedRow = -1;
      repaint();
   }

   public int getSelectedRow() {
      return _selectedRow;
   }

   public Object getRowValue(int row, String name) {
      Row r = rowAt(_content, row);
      if (r == null) return null;
      if (name.equals("rowUserObject")) return r.userObject;
      if (name.equals("rowExpands")) return Boolean.valueOf(r.expands);
      return null;
   }

   /** The event a double-click posts; MlTree posts its own kind. */
   MlGridEvent gridEvent(int row) {
      return new MlGridEvent(this, row, 1);
   }

   /** The numbers of the content rows that are shown: none under a collapsed row. */
   private Vector shownRows() {
      Vector shown = new Vector();
      int collapsedLevel = Integer.MAX_VALUE;
      for (int i = 0; i < _content.size(); i++) {
         Row row = (Row)_content.elementAt(i);
         if (row.level > collapsedLevel) continue;
         collapsedLevel = row.expands && !row.expanded ? row.level : Integer.MAX_VALUE;
         shown.addElement(Integer.valueOf(i));
      }
      return shown;
   }

   public void paint(Graphics g) {
      if (_layoutFrozen) return;
      int y = 0;
      for (int i = 0; i < _heading.size(); i++, y += ROW_HEIGHT)
         paintRow(g, (Row)_heading.elementAt(i), y, false);
      Vector shown = shownRows();
      for (int i = 0; i < shown.size(); i++, y += ROW_HEIGHT) {
         int row = ((Integer)shown.elementAt(i)).intValue();
         paintRow(g, (Row)_content.elementAt(row), y, row == _selectedRow);
      }
   }

   private void paintRow(Graphics g, Row row, int y, boolean selected) {
      int x = 0;
      for (int c = 0; c < _widths.length; x += _widths[c], c++) {
         Graphics cell = g.create(x, y, _widths[c], ROW_HEIGHT);
         cell.setColor(selected ? new Color(0x000080) : row.background != null ? row.background : getBackground());
         cell.fillRect(0, 0, _widths[c], ROW_HEIGHT);
         cell.setColor(selected ? Color.white : Color.black);
         if (row.leftBorder) cell.drawLine(0, 0, 0, ROW_HEIGHT);
         if (row.topBorder) cell.drawLine(0, 0, _widths[c], 0);
         int left = 3;
         if (c == 0) {
            left += (row.level + 1) * _indent;
            if (row.expands) {
               int boxX = row.level * _indent + 3;
               cell.drawRect(boxX, 5, 9, 9);
               cell.drawLine(boxX + 2, 10, boxX + 7, 10);
               if (!row.expanded) cell.drawLine(boxX + 4, 7, boxX + 4, 12);
            }
         }
         if (row.font != null) cell.setFont(row.font);
         FontMetrics fm = cell.getFontMetrics();
         String text = c < row.cells.length ? row.cells[c] : "";
         int textX = left;
         if (row.alignment.equals("ALIGNMENT_CENTER")) textX = (_widths[c] - fm.stringWidth(text)) / 2;
         else if (row.alignment.equals("ALIGNMENT_RIGHT")) textX = _widths[c] - fm.stringWidth(text) - 3;
         cell.drawString(text, textX, (ROW_HEIGHT + fm.getAscent() - fm.getDescent()) / 2);
         cell.dispose();
      }
   }

   public boolean mouseDown(Event evt, int x, int y) {
      int line = y / ROW_HEIGHT;
      if (line < _heading.size()) {
         // a press on a column's right border in a heading row starts a resize
         _dragColumn = -1;
         for (int c = 0, right = 0; c < _widths.length; c++) {
            right += _widths[c];
            if (_allowColumnResize && Math.abs(x - right) <= 3) _dragColumn = c;
         }
         return true;
      }
      Vector shown = shownRows();
      line -= _heading.size();
      if (line >= shown.size()) return true;
      int rowNumber = ((Integer)shown.elementAt(line)).intValue();
      Row row = (Row)_content.elementAt(rowNumber);
      if (row.expands && x >= row.level * _indent && x < (row.level + 1) * _indent) {
         row.expanded = !row.expanded;
      } else {
         _selectedRow = rowNumber;
         if (evt.clickCount == 2) postEvent(gridEvent(rowNumber));
      }
      repaint();
      return true;
   }

   public boolean mouseDrag(Event evt, int x, int y) {
      if (_dragColumn >= 0) {
         int left = 0;
         for (int c = 0; c < _dragColumn; c++) left += _widths[c];
         _widths[_dragColumn] = Math.max(10, x - left);
         repaint();
      }
      return true;
   }

   public boolean mouseUp(Event evt, int x, int y) {
      _dragColumn = -1;
      return true;
   }
}
