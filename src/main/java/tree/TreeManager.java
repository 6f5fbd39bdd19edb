package tree;

import java.awt.Event;
import java.awt.Font;
import java.util.Enumeration;

import mlsoft.mct.MlResources;
import mlsoft.mct.MlTree;
import mlsoft.mct.MlTreeEvent;

/*
<CLASSDEF_TAGS>
<NAME>TreeManager</NAME>
<DESCRIP>This class controls an MlTree object.  It takes data obtained
from the private Node tree structure and writes it to an MlTree.</DESCRIP>
</CLASSDEF_TAGS>
*/

public
class TreeManager
{

	/**
	 * The MlTree that receives every row; set once in the constructor and written by all other
	 * methods.
	 */
	private MlTree _tree;
	/**
	 * The last root given to setRoot; it may be null, and then no rows were added.
	 */
	private Node _treeRoot;


	/*
	<METHODDEF_TAGS>
		<NAME>TreeManager (constructor)</NAME>
		<DESCRIP>Constructs a TreeManager object</DESCRIP>
		<INPARAM>
			<NAME>aTree</NAME>
			<DATATYPE>MlTree</DATATYPE>
			<PURP>The MlTree to write the tree structure to</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>aRoot</NAME>
			<DATATYPE>Node</DATATYPE>
			<PURP>The root of the Node tree structure</PURP>
      		<OPTION></OPTION>
		</INPARAM>
	</METHODDEF_TAGS>
	*/	
	public
	TreeManager(MlTree aTree, Node aRoot)
	{
		// Assigned before setRoot, which writes to the tree straight away.
		_tree = aTree;
		setRoot(aRoot);
	}

	
	/*
	<METHODDEF_TAGS>
		<NAME>tree</NAME>
		<DESCRIP>Returns the MlTree object</DESCRIP>
		<INPARAM>
      		<OPTION></OPTION>
		</INPARAM>
	</METHODDEF_TAGS>
	*/
	public
	MlTree tree()
	{
		
		return _tree;
		
	}

	/*
	<METHODDEF_TAGS>
		<NAME>countSeparators</NAME>
		<DESCRIP>Returns the number of |'s in a passed String</DESCRIP>
		<INPARAM>
			<NAME>s</NAME>
			<DATATYPE>String</DATATYPE>
			<PURP>The String object</PURP>
      		<OPTION></OPTION>
		</INPARAM>
	</METHODDEF_TAGS>
	*/
	public
	int countSeparators(String s)
	{

		// Counts every '|', so "Name|Size|Date" gives 2, and "" or null gives 0.
		int count  = 0;
		for(int i = 0 ; s != null && i < s.length() ; i++)
			if(s.charAt(i) == '|') count ++;
		return count;
						
	}
	
	/*
	<METHODDEF_TAGS>
		<NAME>setHeadingRow</NAME>
		<DESCRIP>Sets the heading row on MlTree</DESCRIP>
		<INPARAM>
			<NAME>aHeadingRow</NAME>
			<DATATYPE>String</DATATYPE>
			<PURP>The String object</PURP>
      		<OPTION></OPTION>
		</INPARAM>
	</METHODDEF_TAGS>
	*/		
	public
	void setHeadingRow(String aHeadingRow)
	{ 
		
		MlResources r = new MlResources();
		Font headingFont = new Font("Helvetica", Font.BOLD, 12);

		
		// do all the simple ones
		r.clear();
		r.add("headingRows", 1);
		// count # of |s and add one to get correct # of columns
		r.add("columns", countSeparators(aHeadingRow) + 1); 		
		// The column count comes from this same string, so "Name|Size" has 1 separator and gives 2
		// columns.
		r.add("simpleHeadings", aHeadingRow);
		_tree.setValues(r);
	
		// Cleared so the first batch's keys are not sent again; this batch styles only heading row
		// 0.
		r.clear();
		r.add("rowType", "HEADING");	// what to all apply changs to
		r.add("row", 0);				// specific row
		r.add("cellAlignment", "ALIGNMENT_CENTER");	// how to align text in each row
		r.add("cellBackground", "#c0c0c0");	// color of each row
		r.add("cellFont", headingFont);
		r.add("cellLeftBorderType", "BORDER_LINE");	
		r.add("cellTopBorderType", "BORDER_LINE");	
		_tree.setValues(r);

		// Cleared again so this tree-wide setting is not tied to row 0 or the heading type.
		r.clear();
		r.add("allowColumnResize", true);
		_tree.setValues(r);
}

	/*
	<METHODDEF_TAGS>
		<NAME>setRoot</NAME>
		<DESCRIP>Contructs a tree structure</DESCRIP>
		<INPARAM>
			<NAME>aRoot</NAME>
			<DATATYPE>Node</DATATYPE>
			<PURP>The root node</PURP>
      		<OPTION></OPTION>
		</INPARAM>
	</METHODDEF_TAGS>
	*/	
	public
	void setRoot(Node aRoot)
	{

		// set freeze layout
	    _tree.setValue("layoutFrozen",true);
		_tree.deleteContentRows();
		
		// Kept even when null, so a null root leaves this field null.
		_treeRoot = aRoot;

		// A null root adds no rows but still freezes and unfreezes the layout.
		if (_treeRoot != null) {
		
		// The root goes at level 0 in row 0; the next free row that addNode returns is not needed
		// here.
		addNode(_treeRoot, 0, 0);
		
		}
         
		// unset freeze layout			
        _tree.setValue("layoutFrozen",false);
		
	}

	/*
	<METHODDEF_TAGS>
		<NAME>add1Node</NAME>
		<DESCRIP>Add 1 node to the MlTree object</DESCRIP>
		<INPARAM>
			<NAME>aNode</NAME>
			<DATATYPE>Node</DATATYPE>
			<PURP>The node to be added</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>aLevel</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The nesting level</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>aRow</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The row number</PURP>
      		<OPTION></OPTION>
		</INPARAM>
	</METHODDEF_TAGS>
	*/
	protected
    void add1Node(Node aNode,int aLevel, int aRow)
	{

		// add the tree item as a row; only the top level is expanded
		_tree.addRow(aLevel, aNode.hasKids(),aLevel < 1, aRow, null, aNode.name());

		// The Node is stored on its row so selectedFile can map a selected row back to its node.
		MlResources r = new MlResources();
				
		// we also associate the node with the row
		r.add("row", aRow);
		r.add("rowUserObject", aNode);
		_tree.setValues(r);

		// fill in the row's column strings
		tree().setStrings(aRow,aNode.rowString());
		
	}

	/*
	<METHODDEF_TAGS>
		<NAME>addNode</NAME>
		<DESCRIP>Makes a tree representation</DESCRIP>
		<INPARAM>
			<NAME>aNode</NAME>
			<DATATYPE>Node</DATATYPE>
			<PURP>The tree to be represented</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>level</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The nesting level</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>aRow</NAME>
			<DATATYPE>int</DATATYPE>
			<PURP>The row number</PURP>
      		<OPTION></OPTION>
		</INPARAM>
	</METHODDEF_TAGS>
	*/
	private
    int addNode(Node aNode, int level, int aRow)
	{

			
		// add data for the item in the row
		add1Node(aNode,level,aRow);
		
		// for each row - we want to increment the counter
		aRow = aRow+1;

		// is there a sub level ?
		Enumeration treeItems = aNode.kids();	
		// Children go in pre-order, and each subtree starts at the row after the previous one
		// ends. A root with two leaf kids fills rows 0, 1 and 2 and returns 3.
		while(treeItems.hasMoreElements()) {

			// recurse to traverse nodes in the tree
			aRow = addNode((Node)(treeItems.nextElement()), level+1, aRow);

		}
		
		// The next free row after this subtree.
		return aRow;

	}
	
    /*
	<METHODDEF_TAGS>
		<NAME>selectedFile</NAME>
		<DESCRIP>Returns the path of the selected node</DESCRIP>
		<INPARAM>
      		<OPTION></OPTION>
		</INPARAM>
	</METHODDEF_TAGS>
	*/
	public
	String selectedFile()
	{
		
		int currentlySelectedRow = tree().getSelectedRow();
		Node n = (Node)tree().getRowValue(currentlySelectedRow,"rowUserObject");
		// A row with no stored Node gives an empty path.
		if (n != null) {
			return pathOf(n);
		}
		return "";
		
	}


	/*
	<METHODDEF_TAGS>
		<NAME>pathOf</NAME>
		<DESCRIP>Return the pathOf a file</DESCRIP>
		<INPARAM>
			<NAME>aNode</NAME>
			<DATATYPE>Node</DATATYPE>
			<PURP></PURP>
      		<OPTION></OPTION>
		</INPARAM>
	</METHODDEF_TAGS>
	*/
	public
	String pathOf(Node aNode)
	{
		
		// the root node is not part of the path
		if(aNode.parent() == null || aNode.parent().parent() == null) {
			// The root itself, or a direct child of the root, gives just its own name.
			return aNode.name();
		} 

		// The root's name is never included, so root, then "src", then "A.java" gives
		// "src/A.java".
		return pathOf(aNode.parent())+"/"+aNode.name();		
		
	}
	
	/*
	<METHODDEF_TAGS>
		<NAME>isOnLeafNode</NAME>
		<DESCRIP>Returns true if it's a leaf node</DESCRIP>
		<INPARAM>
			<NAME>e</NAME>
			<DATATYPE>Event</DATATYPE>
			<PURP></PURP>
      		<OPTION></OPTION>
		</INPARAM>
	</METHODDEF_TAGS>
	*/
  	public
	boolean isOnLeafNode(Event e){
	  	
	  	// Events that are not MlTreeEvents never count as leaf hits.
	  	if(!(e instanceof MlTreeEvent))
	  		return false;
	  	
	  	MlTreeEvent te = (MlTreeEvent)e;
		// A leaf here is a row whose rowType is 1 and whose rowExpands value is false. That row
		// must hold a Boolean rowExpands, since it is unwrapped directly.
		if (te.rowType == 1 && !((Boolean)tree().getRowValue(te.row,"rowExpands")).booleanValue())
			return true;
		return false;

	}

}
