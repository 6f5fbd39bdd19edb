// Stand-in for the widget library's tab panel, which no registry serves: a strip of tabs over a
// page area. Choosing a tab shows its page and posts an ACTION_EVENT whose arg is the page's name.
package mlsoft.mct;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Vector;

public class MlTabPanel extends MlPanel {

   static final int TAB_HEIGHT = 22;

   private CardLayout _cards = new CardLayout();
   private Vector _names = new Vector();
   private String _shown;
   private int _marginWidth;

   public MlTabPanel() {
      setLayout(_cards);
   }

   void setResource(String name, Object value) {
      if (name.equals("marginWidth")) {
         _marginWidth = ((Integer)value).intValue();
         invalidate();
      }
   }

   public Insets getInsets() {
      return new Insets(TAB_HEIGHT + _marginWidth, _marginWidth, _marginWidth, _marginWidth);
   }

   public Component add(String name, Component page) {
      _names.addElement(name);
      if (_shown == null) _shown = name;
      return super.add(name, page);
   }

   public void showPage(String name) {
      _shown = name;
      _cards.show(this, name);
      repaint();
   }

   private int tabWidth(FontMetrics fm, int tab) {
      return fm.stringWidth((String)_names.elementAt(tab)) + 16;
   }

   public void paint(Graphics g) {
      FontMetrics fm = g.getFontMetrics();
      for (int i = 0, x = 0; i < _names.size(); i++) {
         String name = (String)_names.elementAt(i);
         int width = tabWidth(fm, i);
         g.setColor(name.equals(_shown) ? Color.white : Color.lightGray);
         g.fillRect(x, 2, width, TAB_HEIGHT - 2);
         g.setColor(Color.black);
         g.drawRect(x, 2, width, TAB_HEIGHT - 2);
         g.drawString(name, x + 8, TAB_HEIGHT - 6);
         x += width;
      }
   }

   public boolean mouseDown(Event evt, int x, int y) {
      if (evt.target != this || y >= TAB_HEIGHT) return false;
      FontMetrics fm = getFontMetrics(getFont());
      for (int i = 0, left = 0; i < _names.size(); left += tabWidth(fm, i), i++) {
         if (x >= left && x < left + tabWidth(fm, i)) {
            String name = (String)_names.elementAt(i);
            showPage(name);
            postEvent(new Event(this, Event.ACTION_EVENT, name));
         }
      }
      return true;
   }
}
