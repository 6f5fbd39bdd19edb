/*
 * Checks ComponentViewerApplet, whose first child is a tab container: its first page holds html,
 * wod and script viewers together, and each following page holds one of them. The tests set the
 * three texts by key, switch pages by posting the event a tab posts, and read back each viewer's
 * fileContentsString.
 */
package viewer;

import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.Event;
import java.awt.TextArea;

import next.wo.client.RecordingAssociation;

import org.junit.Before;
import org.junit.Test;

public class ComponentViewerAppletTest {

   static final String KEY = "fileContentsString";

   ComponentViewerApplet applet = new ComponentViewerApplet();
   RecordingAssociation assoc = new RecordingAssociation(applet);
   Container tabs;
   // html, wod and script on the combined page, then on their own tabs
   FileViewerApplet[] views = new FileViewerApplet[6];

   @Before
   public void setUp() {
      applet.init();
      applet.setAssociation(assoc);
      tabs = (Container)applet.getComponent(0);
      // views 0 to 2 are the children of page 0, the combined page; views 3 to 5 are pages 1 to 3,
      // in the same html, wod, script order.
      for (int i = 0; i < 3; i++) {
         views[i] = (FileViewerApplet)((Container)tabs.getComponent(0)).getComponent(i);
         views[i + 3] = (FileViewerApplet)tabs.getComponent(i + 1);
      }
      applet.takeValueForKey("<HTML>", "htmlContentsString");
      applet.takeValueForKey("Name: Text {};", "wodContentsString");
      applet.takeValueForKey("id name;", "scriptContentsString");
   }

   void choose(String page) {
      // The event's arg is the page name, as MlTabPanel posts when a tab is clicked.
      tabs.postEvent(new Event(tabs, Event.ACTION_EVENT, page));
   }

   void edit(FileViewerApplet view, String text) {
      ((TextArea)view.getComponent(0)).setText(text);
   }

   @Test
   public void eachTextReachesTheCombinedPageAndItsTab() {
      // A non-String value is ignored, so every viewer keeps the text from setUp; views[i] and
      // views[i + 3] both hold texts[i % 3].
      applet.takeValueForKey(Integer.valueOf(3), "htmlContentsString");
      String[] texts = {"<HTML>", "Name: Text {};", "id name;"};
      for (int i = 0; i < 6; i++)
         assertEquals(texts[i % 3], views[i].valueForKey(KEY));
   }

   @Test
   public void choosingATabCarriesEditsAcross() {
      edit(views[0], "<HTML> edited");
      // Leaving the combined page for the HTML tab copies the edited html text into that tab's
      // viewer.
      choose("HTML");
      assertEquals("<HTML> edited", views[3].valueForKey(KEY));
      edit(views[3], "<HTML> edited again");
      choose("WOD");
      // Moving from HTML to WOD keeps the edit made on the HTML tab.
      assertEquals("<HTML> edited again", views[3].valueForKey(KEY));
      edit(views[4], "Name: Text {}; edited");
      // Going back to the combined page brings in the edits made on both the HTML and WOD tabs.
      choose("Combined View");
      assertEquals("<HTML> edited again", views[0].valueForKey(KEY));
      assertEquals("Name: Text {}; edited", views[1].valueForKey(KEY));
      edit(views[2], "id name; edited");
      // Choosing the page already shown must not overwrite an edit made on it with a tab's older
      // text.
      choose("Combined View");
      assertEquals("id name; edited", views[2].valueForKey(KEY));
   }

   @Test
   public void actionFromACombinedPageViewerInvokesTheAction() {
      views[5].postEvent(new Event(views[5], Event.ACTION_EVENT, null));
      // A viewer on its own tab invokes no action; only those on the combined page do.
      assertEquals(0, assoc.actions.size());
      views[2].postEvent(new Event(views[2], Event.ACTION_EVENT, null));
      assertEquals("[action]", assoc.actions.toString());
   }
}
