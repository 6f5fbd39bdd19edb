package tree;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Event;
import java.awt.Frame;
import java.io.IOException;
import java.util.Vector;

import mlsoft.mct.MlTree;

import next.wo.client.Association;
import next.wo.client.SimpleAssociationDestination;

/*
<CLASSDEF_TAGS>
<NAME>TreePickerApplet</NAME>
<DESCRIP>The TreePickerApplet class. This class manages the display of hierarchical
data using an MlTree display object.</DESCRIP>
</CLASSDEF_TAGS>
*/



public class TreePickerApplet extends Applet  implements SimpleAssociationDestination {

   /**
    * These three names are listed by keys() and matched in valueForKey and takeValueForKey, so all
    * three places must stay in step.
    */
   static final String treeContents = "treeContentsString";
   static final String treeHeadingRows = "treeHeadingRowsString";
   static final String selectedItem = "selectedItemString";  
   Node _treeRoot;
	private Association  _assoc;
   private TreeManager _treeManager;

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
        if (key.equals(selectedItem)) {
            // The path of the selected node, or "" when the selected row carries no Node.
            return _treeManager.selectedFile();
        }
        if (key.equals(treeContents)) {
            return "";   // not implemented
        }
        if (key.equals(treeHeadingRows)) {
            return "";   // not implemented
        }
      
        // Any other key is logged and gives null.
        System.out.println("Unknown key : "+key); 
        return null;
  }


  /*
	<METHODDEF_TAGS>
		<NAME>takeValueForKey</NAME>
		<DESCRIP>Sets the tree contents or the heading row from the value for the given key.</DESCRIP>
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
        if (key.equals(treeContents)) {
           if (value == null || value instanceof String)  {
              try {
                 String contentsString = (String) value;
                 // A new root is built on every set. If parsing throws, setRoot is not reached, so
                 // the tree keeps its earlier rows while _treeRoot already refers to the new node.
                 _treeRoot = new Node ();
                 Node.fromString(contentsString,_treeRoot);
                 _treeManager.setRoot(_treeRoot);
              } catch (NodeException nodeEx) {
                 System.out.println(nodeEx +"; could not parse the incoming tree in "+value);
              } catch (IOException ioEx) {
                 System.out.println(ioEx +"; could not parse the incoming tree in "+value);
              }
           } else {
              System.out.println("Object value of wrong type set for key "+treeContents+". "+
                                 " Value must be a String.");
           }
        }  else if (key.equals(treeHeadingRows)) {
           if (value == null || value instanceof String)  {
              _treeManager.setHeadingRow((String)value);
           } else {
              System.out.println("Object value of wrong type set for key "+treeHeadingRows+". "+
                                 " Value must be a String.");
           }
        }  else if (key.equals(selectedItem)) {
           // The selection is read-only; setting it is ignored without a log line.
           return;    
        }  else {
           System.out.println("unrecognized key :"+key);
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
        // Capacity 3 matches the three keys added below.
        Vector keysVector = new Vector(3); 
        
        keysVector.addElement(treeContents);
        keysVector.addElement(treeHeadingRows);
        keysVector.addElement(selectedItem);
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
	<METHODDEF_TAGS>
		<NAME>TreePickerApplet</NAME>
		<DESCRIP>Contructor - A Traversal Display Tree Picker</DESCRIP>
   </METHODDEF_TAGS>
	*/		
  public
  TreePickerApplet() {
     // Field initializers run before the constructor body, whatever their position in the class,
     // so _tree already exists here. The manager shows no rows until treeContents is set.
     _treeManager = new TreeManager(_tree, null);
  }

   MlTree _tree = new MlTree();
  /*
	<METHODDEF_TAGS>
		<NAME>init</NAME>
		<DESCRIP>Intializes the Traversal Display Tree Picker</DESCRIP>
   </METHODDEF_TAGS>
	*/		
   public void
   init() {
      setLayout(new BorderLayout());
      // The tree fills the whole applet.
      add("Center",_tree);
   }

  /*
	<METHODDEF_TAGS>
		<NAME>action</NAME>
		<DESCRIP>AWT events. Intercepts AWT events to update the cursor for example</DESCRIP>
		<INPARAM>
			<NAME>evt</NAME>
			<DATATYPE>Event</DATATYPE>
			<PURP>The Event posted to the Traversal Display Tree Picker </PURP>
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
  	// Every action event from the tree is consumed, even when no action is invoked.
  	if (evt.target == _treeManager.tree()) { 
	  	// Only a leaf hit with an association set invokes the action.
	  	if ((_assoc != null) && (_treeManager.isOnLeafNode(evt))) {
	        // The wait cursor is set before the action runs; nothing here resets it.
	        Frame f = getFrame(this);
	        if (f != null)
	         f.setCursor(Frame.WAIT_CURSOR);
	  		_assoc.invokeAction("action");   
	  	}
  		return true;
  	}

  	return false;
  }


   /**
    * Walks up the parent chain until it reaches a Frame; returns null, with a log line, when there
    * is none.
    */
   public static Frame
   getFrame(Component component) {
      if(component instanceof Frame) {
         return (Frame)component;
      }
      if (component.getParent() != null) {
         return getFrame(component.getParent());
      }
      System.out.println(
      "******** - Could not find frame for "+component.toString());
      return null;
   }
}
