package viewer;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.util.Vector;

import mlsoft.mct.MlTabPanel;

import next.wo.client.Association;
import next.wo.client.SimpleAssociationDestination;

/*
<CLASSDEF_TAGS>
<NAME>ComponentViewerApplet</NAME>
<DESCRIP>The Component Viewer Applet. Viewers are useful for viewing text files like HTML documents and script files like WebObjects Declarations(WOD) and Java source</DESCRIP>
</CLASSDEF_TAGS>
*/


public class ComponentViewerApplet extends Applet  implements SimpleAssociationDestination {

   /*
   <FIELDDEF_TAGS>
      <NAME>wodContentsKey</NAME>
      <DATATYPE>String</DATATYPE>
      <DESCRIPTION>The object of type String representing the contents of a WOD file</DESCRIPTION>
   </FIELDDEF_TAGS> */    
   static final String wodContentsKey = "wodContentsString";
   /*
   <FIELDDEF_TAGS>
      <NAME>htmlContentsKey</NAME>
      <DATATYPE>String</DATATYPE>
      <DESCRIPTION>The object of type String representing the contens of an HTML file</DESCRIPTION>
   </FIELDDEF_TAGS> */  
   static final String htmlContentsKey = "htmlContentsString";
   /*
   <FIELDDEF_TAGS>
      <NAME>scriptContentsKey</NAME>
      <DATATYPE>String</DATATYPE>
      <DESCRIPTION>The object of type String representing the contents of a Script file</DESCRIPTION>
   </FIELDDEF_TAGS> */  
   static final String scriptContentsKey = "scriptContentsString";
   /*
   <FIELDDEF_TAGS>
      <NAME>fileContentsKey</NAME>
      <DATATYPE>String</DATATYPE>
      <DESCRIPTION>The object of type String representing the contents of a File</DESCRIPTION>
   </FIELDDEF_TAGS> */
   static final String fileContentsKey = "fileContentsString";    
   /*
   <FIELDDEF_TAGS>
      <NAME>wodPageName</NAME>
      <DATATYPE>String</DATATYPE>
      <DESCRIPTION>The WOD tab page name</DESCRIPTION>
   </FIELDDEF_TAGS> */ 
   static final String wodPageName = "WOD";
   /*
   <FIELDDEF_TAGS>
      <NAME>htmlPageName</NAME>
      <DATATYPE>String</DATATYPE>
      <DESCRIPTION>The HTML tab page name</DESCRIPTION>
   </FIELDDEF_TAGS> */ 
   static final String htmlPageName = "HTML";
   /*
   <FIELDDEF_TAGS>
      <NAME>scriptPageName</NAME>
      <DATATYPE>String</DATATYPE>
      <DESCRIPTION>The Script and Java tab page name</DESCRIPTION>
   </FIELDDEF_TAGS> */
   static final String scriptPageName = "Script/Java";
   /*
   <FIELDDEF_TAGS>
      <NAME>combinedPageName</NAME>
      <DATATYPE>String</DATATYPE>
      <DESCRIPTION>The combinedPage Name</DESCRIPTION>
   </FIELDDEF_TAGS> */
   static final String combinedPageName = "Combined View";
   /*
   <FIELDDEF_TAGS>
      <NAME>lastPage</NAME>
      <DATATYPE>String</DATATYPE>
      <DESCRIPTION>The last Page that was loaded</DESCRIPTION>
   </FIELDDEF_TAGS> */
   String lastPage = combinedPageName;

	/**
	 * Set by setAssociation; action calls it only when it is not null.
	 */
	private Association  _assoc;

  /*
	<METHODDEF_TAGS>
		<NAME>valueForKey</NAME>
		<DESCRIP>Fetches the key value objects for their corresponding keys</DESCRIP>
		<INPARAM>
			<NAME>key</NAME>
			<DATATYPE>String</DATATYPE>
			<PURP>One of the key values supported</PURP>
      		<OPTION></OPTION>
		</INPARAM>
   </METHODDEF_TAGS>
	*/	
  public synchronized Object 
  valueForKey(String key) { 
      // Reading contents is not supported for any key; every branch logs and gives null.
      if (key.equals(wodContentsKey)) {
         System.out.println("ComponentViewerApplet:gettingValueForKey("+key+") not implemented");
         return null;
      } else if (key.equals(htmlContentsKey)) {
         System.out.println("ComponentViewerApplet:gettingValueForKey("+key+") not implemented");
         return null;
      } else if (key.equals(scriptContentsKey)) {
         System.out.println("ComponentViewerApplet:gettingValueForKey("+key+") not implemented");
         return null;
      }
      
      // Unknown keys take the same path: logged, then null.
      System.out.println("ComponentViewerApplet getting value for unrecognized key : "+key);
      return null;
  }

  /*
	<METHODDEF_TAGS>
		<NAME>takeValueForKey</NAME>
		<DESCRIP>Passes the contents for the given key on to both the combined and the full viewer.</DESCRIP>
		<INPARAM>
			<NAME>key</NAME>
			<DATATYPE>String</DATATYPE>
			<PURP>One of the key values supported</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>value</NAME>
			<DATATYPE>Object</DATATYPE>
			<PURP>Object to derive information from</PURP>
      		<OPTION></OPTION>
		</INPARAM>
   </METHODDEF_TAGS>
	*/	
  public synchronized void
  takeValueForKey(Object value,String key) {
        // Each value goes to both the combined-page viewer and its full-page twin, so whichever
        // page is shown has the new text.
        if (key.equals(wodContentsKey)) {
           // null is accepted and forwarded as it is.
           if (value == null || value instanceof String)  {
              // fileContentsKey is the only key FileViewerApplet accepts, so this string must
              // match FileViewerApplet.fileContentsKey.
              _wodView.takeValueForKey(value,fileContentsKey);
              _wodFullView.takeValueForKey(value,fileContentsKey);
           } else {
              System.out.println("Object value of wrong type set for key "+wodContentsKey+". "+
                              " Value must be a String.");
           }
        } else if (key.equals(htmlContentsKey)) {
           if (value == null || value instanceof String)  {
              _htmlView.takeValueForKey(value,fileContentsKey);
              _htmlFullView.takeValueForKey(value,fileContentsKey);
           } else {
              System.out.println("Object value of wrong type set for key "+htmlContentsKey+". "+
                              " Value must be a String.");
           }
        } else if (key.equals(scriptContentsKey)) {
           if (value == null || value instanceof String)  {
              _scriptView.takeValueForKey(value,fileContentsKey);
              _scriptFullView.takeValueForKey(value,fileContentsKey);
           } else {
              System.out.println("Object value of wrong type set for key "+scriptContentsKey+". "+
                              " Value must be a String.");
           }
        } else {
           System.out.println("ComponentViewerApplet: setting value for unrecognized key :"+key);
        }
  }

  /*
	<METHODDEF_TAGS>
		<NAME>keys</NAME>
		<DESCRIP>Returns a vector of keys to fetch values for or set values for where appropriate</DESCRIP>
   </METHODDEF_TAGS>
	*/	
  public Vector
  keys() {
        // Capacity 3 for the three content keys; fileContentsKey is used only toward the child
        // viewers and is not listed.
        Vector keysVector = new Vector(3); 
        keysVector.addElement(wodContentsKey);
        keysVector.addElement(htmlContentsKey);
        keysVector.addElement(scriptContentsKey);
        return keysVector;
  }

  /*
	<METHODDEF_TAGS>
		<NAME>setAssociation (public method)</NAME>
		<DESCRIP> Sets the Association for this class</DESCRIP>
      <INPARAM>
         <NAME>assoc</NAME>
         <DATATYPE>Association</DATATYPE>
         <PURP>The Association object of this Panel</PURP>
         <OPTION></OPTION>
      </INPARAM>
   </METHODDEF_TAGS>   
	*/
  public synchronized void setAssociation(Association assoc) {
		_assoc = assoc; 
  }

	/*
	<INNERCLASSDEF_TAGS>
		<NAME>_wodView</NAME>
		<DESCRIP>The FileViewerApplet object</DESCRIP>
		<INNER_CLASS_TYPE>FileViewerApplet</INNER_CLASS_TYPE>
		<ATTRIBUTES>The same attributes as of the FileViewerApplet class</ATTRIBUTES>
	</INNERCLASSDEF_TAGS>
	*/						
  private FileViewerApplet _wodView = new FileViewerApplet();
  /**
   * The viewers are built as fields, before init, so takeValueForKey works even before init has
   * run. The plain views sit together on the combined page, and each full view gets its own tab.
   */
  private FileViewerApplet _htmlView = new FileViewerApplet();
  private FileViewerApplet _scriptView = new FileViewerApplet();
  private FileViewerApplet _wodFullView = new FileViewerApplet();
  private FileViewerApplet _htmlFullView = new FileViewerApplet();
  private FileViewerApplet _scriptFullView = new FileViewerApplet();
  /**
   * Null until init runs, so before that no event target can match it in action.
   */
  private MlTabPanel _tabPanel;
  /*
	<METHODDEF_TAGS>
		<NAME>init</NAME>
		<DESCRIP>Intializes the ComponentViewerApplet</DESCRIP>
   </METHODDEF_TAGS>
	*/
   public void
   init() {
      	// 10 pixel horizontal and vertical gaps.
      	setLayout(new BorderLayout(10,10));
    	// The same grey as the tree heading cells.
    	setBackground(new Color(0xc0c0c0));
    	
    	_tabPanel = new MlTabPanel();
		_tabPanel.setValue("marginWidth",4);	  

	    Panel combinedPanel = new Panel();
		combinedPanel.setLayout(new GridBagLayout());

 		// One column at rows 0, 1 and 2 stacks HTML, WOD and script from top to bottom. Each view
 		// stretches horizontally only, shares extra space through weights of 1.0, and has a 1
 		// pixel inset on every side.
 		constrain(combinedPanel,_htmlView,0,0,1,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,1.0,1.0,1,1,1,1);
 		constrain(combinedPanel,_wodView,0,1,1,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,1.0,1.0,1,1,1,1);
 		constrain(combinedPanel,_scriptView,0,2,1,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,1.0,1.0,1,1,1,1);

		// Tab labels come from the page-name constants. action compares the chosen tab with
		// combinedPageName, so the labels and the constants must stay the same strings.
		_tabPanel.add(combinedPageName, combinedPanel);
		_tabPanel.add(htmlPageName, _htmlFullView);
		_tabPanel.add(wodPageName, _wodFullView);
		_tabPanel.add(scriptPageName, _scriptFullView);
	 	
		// The combined page shows first, matching the starting value of lastPage.
		_tabPanel.showPage(combinedPageName);
 
		add("Center",_tabPanel);
 }
   // init
	/*
	<METHODDEF_TAGS>
		<NAME>action</NAME>
		<DESCRIP>AWT events. Intercepts AWT events to perform the necessary update operations on tab events for example</DESCRIP>
		<INPARAM>
			<NAME>evt</NAME>
			<DATATYPE>Event</DATATYPE>
			<PURP>The Event posted to the ComponentViewerApplet </PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>what</NAME>
			<DATATYPE>Object</DATATYPE>
			<PURP>Custom Event Object</PURP>
      		<OPTION></OPTION>
		</INPARAM>
   </METHODDEF_TAGS>
	*/		
  public boolean
  action(Event evt, Object what) {
  	// A tab change; what holds the name of the page being shown.
  	if (evt.id == Event.ACTION_EVENT && evt.target == _tabPanel) {
  		String newPage = (String)what;
  		// Entering the combined page from a full page copies each full view into its small view.
  		// Leaving the combined page for a full page copies each small view into its full view. All
  		// three pairs are copied from the page last shown, so edits carry across; a move between
  		// full pages, or to the page already shown, copies nothing.
  		if (newPage.equals(combinedPageName) && !lastPage.equals(combinedPageName)) {
  			// update combined page
  			_wodView.takeValueForKey(_wodFullView.valueForKey(fileContentsKey), fileContentsKey);
  			_htmlView.takeValueForKey(_htmlFullView.valueForKey(fileContentsKey), fileContentsKey);
  			_scriptView.takeValueForKey(_scriptFullView.valueForKey(fileContentsKey), fileContentsKey);
  		} else if (!newPage.equals(combinedPageName) && lastPage.equals(combinedPageName)) { // html, wod, script but NOT combined!
  			// update full page
  			_wodFullView.takeValueForKey(_wodView.valueForKey(fileContentsKey), fileContentsKey);
  			_htmlFullView.takeValueForKey(_htmlView.valueForKey(fileContentsKey), fileContentsKey);
  			_scriptFullView.takeValueForKey(_scriptView.valueForKey(fileContentsKey), fileContentsKey);
  		}
  		lastPage = newPage;
  	}

  	// Tab events end here with false, since _tabPanel is none of the three views; events from the
  	// full views end here too.
  	if (evt.target != _wodView && evt.target != _scriptView && evt.target != _htmlView)
  		return false;

	// Events from the combined-page viewers are consumed even when no association is set.
	if (_assoc != null) {
	  _assoc.invokeAction("action");
	}

  	return true;
  	
  }

	/*
	<METHODDEF_TAGS>
		<NAME>constrain</NAME>
		<DESCRIP>Sets the grid bag constraints of a component and adds it to the container</DESCRIP>
		<INPARAM>
			<NAME>cont</NAME>
			<DATATYPE>Container</DATATYPE>
			<PURP>Basically a component container</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>comp</NAME>
			<DATATYPE>Component</DATATYPE>
			<PURP>The component to add</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>gridx</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The left-most starting point</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>gridy</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The top-most starting point</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>gridwidth</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The number of columns</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>gridheight</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The number of rows</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>fill</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The type of fill</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>anchor</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The type of anchor</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>weightx</NAME>
			<DATATYPE>double</DATATYPE>
			<PURP>The horizontal weight</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>weighty</NAME>
			<DATATYPE>double</DATATYPE>
			<PURP>The vertical weight</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>top</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The top inset</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>left</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The left inset</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>bottom</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The bottom inset</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>right</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The right inset</PURP>
      		<OPTION></OPTION>
		</INPARAM>
   </METHODDEF_TAGS>
	*/	
  public void constrain(
	Container cont, Component comp,
	int gridx, int gridy,
	int gridwidth, int gridheight,
	int fill, int anchor,
	double weightx, double weighty,
	int top,int left,int bottom,int right)
  {
	// Fresh constraints on each call, so no setting leaks between components. cont must use a
	// GridBagLayout, or the cast below throws ClassCastException.
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.gridx = gridx;
	gbc.gridy = gridy;
	gbc.gridwidth = gridwidth;
	gbc.gridheight = gridheight;
	gbc.fill = fill;
	gbc.anchor = anchor;
	gbc.weightx = weightx;
	gbc.weighty = weighty;
	// Insets are set only when their sum is positive; otherwise the default zero insets stay.
	// Insets of 1,1,1,1 sum to 4 and are applied.
	if( (top + bottom + left + right) > 0 )
		gbc.insets = new Insets(top,left,bottom,right);
	((GridBagLayout)cont.getLayout()).setConstraints(comp, gbc);
	cont.add(comp);
   }
}
