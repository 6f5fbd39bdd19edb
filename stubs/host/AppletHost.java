// Stand-in for the web page that loads an applet: it makes the applet, starts it, hands it an
// Association and pushes the values given on the command line into it by key.
// Usage: AppletHost CLASS [KEY=VALUE | KEY=@FILE]...
package host;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Paths;

import next.wo.client.Association;
import next.wo.client.SimpleAssociationDestination;

public class AppletHost {

   public static void main(String[] args) throws Exception {
      Applet applet = (Applet)Class.forName(args[0]).getDeclaredConstructor().newInstance();
      SimpleAssociationDestination destination = (SimpleAssociationDestination)applet;
      Frame frame = new Frame(args[0]);
      frame.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            System.exit(0);
         }
      });
      frame.add("Center", applet);
      applet.init();
      applet.start();
      destination.setAssociation(new Association(destination));
      for (int i = 1; i < args.length; i++) {
         int equals = args[i].indexOf('=');
         String value = args[i].substring(equals + 1);
         if (value.startsWith("@")) {
            value = new String(Files.readAllBytes(Paths.get(value.substring(1))));
         }
         destination.takeValueForKey(value, args[i].substring(0, equals));
      }
      frame.setSize(640, 480);
      frame.setVisible(true);
   }
}
