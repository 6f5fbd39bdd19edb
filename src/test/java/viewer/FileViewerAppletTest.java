/*
 * Checks that FileViewerApplet gives back under fileContentsString the last String it was given,
 * newlines included, and that an action event from its text area invokes the association's action
 * while one from another component does not.
 */
package viewer;

import static org.junit.Assert.assertEquals;

import java.awt.Button;
import java.awt.Component;
import java.awt.Event;

import next.wo.client.RecordingAssociation;

import org.junit.Test;

public class FileViewerAppletTest {

   FileViewerApplet applet = new FileViewerApplet();

   @Test
   public void showsTheTextAndGivesItBack() {
      applet.takeValueForKey("first text", "fileContentsString");
      assertEquals("first text", applet.valueForKey("fileContentsString"));
      applet.takeValueForKey("second\ntext", "fileContentsString");
      assertEquals("second\ntext", applet.valueForKey("fileContentsString"));
      // An Integer is ignored and the previous text stays.
      applet.takeValueForKey(Integer.valueOf(2), "fileContentsString");
      assertEquals("second\ntext", applet.valueForKey("fileContentsString"));
   }

   @Test
   public void actionOnTheTextAreaInvokesTheAction() {
      RecordingAssociation assoc = new RecordingAssociation(applet);
      applet.setAssociation(assoc);
      Component textArea = applet.getComponent(0);
      textArea.postEvent(new Event(textArea, Event.ACTION_EVENT, null));
      assertEquals("[action]", assoc.actions.toString());
      // This event reaches the applet, but its target is a Button rather than the text area, so
      // the count stays at one.
      applet.postEvent(new Event(new Button(), Event.ACTION_EVENT, null));
      assertEquals(1, assoc.actions.size());
   }
}
