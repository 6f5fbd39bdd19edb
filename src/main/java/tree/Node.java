package tree;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

/*
<CLASSDEF_TAGS>
<NAME>Node</NAME>
<DESCRIP>One node of the tree that TreeManager writes to an MlTree. Each node is one
line of the contents string: its leading tabs give its depth, and the rest holds its
'|'-separated cells, the first of which is its name.</DESCRIP>
</CLASSDEF_TAGS>
*/

public
class Node
{

	/**
	 * The node's line without its leading tabs.
	 */
	private String _rowString = "";
	/**
	 * The node one tab less deep above it; null for the root.
	 */
	private Node _parent;
	/**
	 * The kids in the order of their lines.
	 */
	private Vector _kids = new Vector();


	/*
	<METHODDEF_TAGS>
		<NAME>fromString</NAME>
		<DESCRIP>Reads a tree, one node a line, into aRoot</DESCRIP>
		<INPARAM>
			<NAME>contents</NAME>
			<DATATYPE>String</DATATYPE>
			<PURP>The lines; the first is the root, and each tab indents a line one level</PURP>
      		<OPTION></OPTION>
		</INPARAM>
		<INPARAM>
			<NAME>aRoot</NAME>
			<DATATYPE>Node</DATATYPE>
			<PURP>The empty node that the first line fills</PURP>
      		<OPTION></OPTION>
		</INPARAM>
	</METHODDEF_TAGS>
	*/
	public static
	void fromString(String contents, Node aRoot) throws NodeException, IOException
	{

		if (contents == null || contents.trim().length() == 0)
			throw new NodeException("line 1: no tree contents");

		BufferedReader reader = new BufferedReader(new StringReader(contents));
		// the last node read at each depth, root first
		Vector lastAtDepth = new Vector();
		int lineNumber = 0;
		String line;
		while ((line = reader.readLine()) != null) {

			lineNumber++;
			if (line.trim().length() == 0)
				continue;

			int depth = 0;
			while (depth < line.length() && line.charAt(depth) == '\t')
				depth++;

			Node n = aRoot;
			if (lastAtDepth.isEmpty()) {
				if (depth > 0)
					throw new NodeException("line "+lineNumber+": the first line must not be indented");
			} else if (depth == 0) {
				throw new NodeException("line "+lineNumber+": a second root");
			} else if (depth > lastAtDepth.size()) {
				throw new NodeException("line "+lineNumber+": more than one tab deeper than the line above");
			} else {
				n = new Node();
				n._parent = (Node)lastAtDepth.elementAt(depth - 1);
				n._parent._kids.addElement(n);
			}
			n._rowString = line.substring(depth);

			lastAtDepth.setSize(depth);
			lastAtDepth.addElement(n);

		}

	}

	/*
	<METHODDEF_TAGS>
		<NAME>name</NAME>
		<DESCRIP>Returns the node's first cell</DESCRIP>
	</METHODDEF_TAGS>
	*/
	public
	String name()
	{

		int separator = _rowString.indexOf('|');
		return separator < 0 ? _rowString : _rowString.substring(0, separator);

	}

	/*
	<METHODDEF_TAGS>
		<NAME>rowString</NAME>
		<DESCRIP>Returns the node's '|'-separated cells</DESCRIP>
	</METHODDEF_TAGS>
	*/
	public
	String rowString()
	{
		return _rowString;
	}

	/*
	<METHODDEF_TAGS>
		<NAME>parent</NAME>
		<DESCRIP>Returns the parent node, null for the root</DESCRIP>
	</METHODDEF_TAGS>
	*/
	public
	Node parent()
	{
		return _parent;
	}

	/*
	<METHODDEF_TAGS>
		<NAME>kids</NAME>
		<DESCRIP>Returns the kids in the order of their lines</DESCRIP>
	</METHODDEF_TAGS>
	*/
	public
	Enumeration kids()
	{
		return _kids.elements();
	}

	/*
	<METHODDEF_TAGS>
		<NAME>hasKids</NAME>
		<DESCRIP>Returns true if the node has kids</DESCRIP>
	</METHODDEF_TAGS>
	*/
	public
	boolean hasKids()
	{
		return !_kids.isEmpty();
	}

}
