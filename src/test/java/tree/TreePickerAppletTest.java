/*
 * Runs TreePickerApplet inside a frame with a recording association, sets its heading and contents
 * by key, and checks through GridRows what its MlTree holds. Clicks are posted straight to the
 * tree, so selecting, expanding and double-click actions go through the grid's own mouse handling.
 * The last test calls Node.fromString directly with contents that form no tree.
 */
package tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Cursor;
import java.awt.Event;
import java.awt.Frame;

import mlsoft.mct.GridRows;
import mlsoft.mct.MlTree;
import next.wo.client.RecordingAssociation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TreePickerAppletTest {

   /**
    * A root with three cells and two kids; src has one kid, so it gets an expand box, while
    * Main.java and README are leaves.
    */
   static final String EXAMPLE =
      "Project|Size|Modified\n\tsrc||\n\t\tMain.java|1200|1998-03-02\n\tREADME|300|1998-03-01";
   static final String EXAMPLE_ROWS =
      "0 expanded Project|Size|Modified\n1 collapsed src||\n2 leaf Main.java|1200|1998-03-02\n1 leaf README|300|1998-03-01\n";

   Frame frame = new Frame();
   TreePickerApplet applet = new TreePickerApplet();
   RecordingAssociation assoc = new RecordingAssociation(applet);
   MlTree tree;

   @Before
   public void setUp() {
      // The applet is added to the frame before init, and the double-click test reads the wait
      // cursor back from this frame.
      frame.add(applet);
      applet.init();
      applet.setAssociation(assoc);
      applet.takeValueForKey("Name|Size|Modified", "treeHeadingRowsString");
      applet.takeValueForKey(EXAMPLE, "treeContentsString");
      tree = (MlTree)applet.getComponent(0);
   }

   @After
   public void tearDown() {
      frame.dispose();
   }

   /** Presses the mouse in the tree; rows are 20 pixels high, the heading row first. */
   void click(int x, int line, int count) {
      Event e = new Event(tree, 0, Event.MOUSE_DOWN, x, line * 20 + 10, 0, 0);
      e.clickCount = count;
      tree.postEvent(e);
   }

   @Test
   public void showsTheTreeUnderItsHeadingRow() {
      assertEquals("columns 3 resize true\n"
         + "heading ALIGNMENT_CENTER java.awt.Color[r=192,g=192,b=192] bold true borders true true Name|Size|Modified\n"
         + EXAMPLE_ROWS, GridRows.describe(tree));
      // Clearing the heading string leaves a grid of one column.
      applet.takeValueForKey(null, "treeHeadingRowsString");
      assertTrue(GridRows.describe(tree).startsWith("columns 1 "));
   }

   @Test
   public void selectedItemIsThePathWithoutTheRoot() {
      assertEquals("", applet.valueForKey("selectedItemString"));
      click(20, 2, 1);   // the box of src opens it
      click(100, 3, 1);  // Main.java
      // Names are joined with '/' and the root's name is left out.
      assertEquals("src/Main.java", applet.valueForKey("selectedItemString"));
   }

   @Test
   public void doubleClickOnALeafInvokesTheAction() {
      // src has a kid, so double-clicking it must not invoke the action.
      click(100, 2, 2);  // src, a folder
      assertEquals(0, assoc.actions.size());
      click(100, 3, 2);  // README
      assertEquals("[action]", assoc.actions.toString());
      assertEquals(Cursor.WAIT_CURSOR, frame.getCursor().getType());
   }

   @Test
   public void newContentsReplaceTheRowsAndBadContentsLeaveThem() {
      // Node.fromString skips the blank line, so the new tree is the root and one leaf.
      applet.takeValueForKey("Other\n\n\tone|1|", "treeContentsString");
      String rows = "0 expanded Other\n1 leaf one|1|\n";
      assertTrue(GridRows.describe(tree).endsWith(rows));
      // Both an over-indented tree and a non-String value must leave the rows of the last good
      // contents in place.
      applet.takeValueForKey("Root\n\t\ttoo deep", "treeContentsString");
      applet.takeValueForKey(Integer.valueOf(1), "treeContentsString");
      assertTrue(GridRows.describe(tree).endsWith(rows));
   }

   @Test
   public void fromStringRefusesContentsThatMakeNoTree() throws Exception {
      String[][] cases = {
         {null, "line 1"}, {" \n", "line 1"}, {"\tRoot", "line 1"},
         {"Root\n\ta\nOther", "line 3"}, {"Root\n\n\ta\n\t\t\tb", "line 4"}};
      for (int i = 0; i < cases.length; i++) {
         try {
            Node.fromString(cases[i][0], new Node());
            fail("parsed " + cases[i][0]);
         } catch (NodeException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(cases[i][1] + ":"));
         }
      }
   }
}
