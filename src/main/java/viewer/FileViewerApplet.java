package viewer;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.TextArea;
import java.util.Vector;

import next.wo.client.Association;
import next.wo.client.SimpleAssociationDestination;

/*
	<CLASSDEF_TAGS>
		<NAME>FileViewerApplet</NAME>
        <DESCRIP>An Applet Wrapper of an AWT TextArea </DESCRIP>
	</CLASSDEF_TAGS>
*/
public class FileViewerApplet extends Applet  implements SimpleAssociationDestination {
   /*
   <FIELDDEF_TAGS>
      <NAME>fileContentsKey</NAME>
      <DATATYPE>String</DATATYPE>
      <DESCRIPTION>String associated with the key representing the File contents</DESCRIPTION>
   </FIELDDEF_TAGS> */    
   static final String fileContentsKey = "fileContentsString";     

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
        // Returns the current text, including user edits; ComponentViewerApplet relies on this to
        // copy text between its views.
        if (key.equals(fileContentsKey)) {
            return _textArea.getText();
        }
        
        // Any other key is logged and gives null.
        System.out.println("FileViewerApplet: getting value for unrecognized key :"+key);
        return null;
  }

  /*
	<METHODDEF_TAGS>
		<NAME>takeValueForKey</NAME>
		<DESCRIP>Sets the text area contents from the value for the file contents key.</DESCRIP>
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
        if (key.equals(fileContentsKey)) {
           // Only a String or null is taken; anything else is logged and the text stays unchanged.
           if (value == null || value instanceof String)  {
              _textArea.setText("");
              _textArea.setText((String)value);
           } else {
              System.out.println("Object value of wrong type set for key "+fileContentsKey+". "+
                              " Value must be a String.");
           }
        } else {
           System.out.println("FileViewerApplet: setting value for unrecognized key :"+key);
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
        // Capacity 1 for the single key.
        Vector keysVector = new Vector(1); 
        keysVector.addElement(fileContentsKey);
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
		<NAME>_textArea</NAME>
		<DESCRIP>The TextArea showing the file contents</DESCRIP>
		<INNER_CLASS_TYPE>TextArea</INNER_CLASS_TYPE>
		<ATTRIBUTES>The same attributes as of a TextArea class</ATTRIBUTES>
	</INNERCLASSDEF_TAGS>
	*/						
  private TextArea _textArea;
	/*
	<METHODDEF_TAGS>
		<NAME>FileViewerApplet</NAME>
		<DESCRIP>The FileViewerApplet Contructor</DESCRIP>
	</METHODDEF_TAGS>
	*/			
  public
  FileViewerApplet() {   
     // The text area is built here rather than in init, so it exists as soon as the object does.
     // ComponentViewerApplet uses these viewers as plain components and sets their text without
     // calling init.
     super();

     this.setLayout(new BorderLayout());
     _textArea = new TextArea();
     this.add("Center",_textArea);
   }
  /*
	<METHODDEF_TAGS>
		<NAME>init</NAME>
		<DESCRIP>Intializes the FileViewerApplet</DESCRIP>
   </METHODDEF_TAGS>
	*/					
   public void
   init() {

   }

  /*
	<METHODDEF_TAGS>
		<NAME>action</NAME>
		<DESCRIP>AWT events. Forwards action events from the text area to the association</DESCRIP>
		<INPARAM>
			<NAME>evt</NAME>
			<DATATYPE>Event</DATATYPE>
			<PURP>The Event posted to the FileViewerApplet </PURP>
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
  	// Every action event is logged, whether handled or not.
  	System.out.println("got action " + evt + "**" + what);
  	// Returning false for other targets lets the event go on to the parent container.
  	if (evt.target == _textArea) { // only care about action events from text area
	  	// A text area event is consumed even when no association is set.
	  	if (_assoc != null) {
  			_assoc.invokeAction("action");   
  		}
  		return true;
  	}

  	return false;
  }
}
