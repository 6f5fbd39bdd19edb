package tree;

/*
<CLASSDEF_TAGS>
<NAME>NodeException</NAME>
<DESCRIP>Thrown by Node.fromString for contents that do not make a tree.</DESCRIP>
</CLASSDEF_TAGS>
*/

public
class NodeException extends Exception
{

	public
	NodeException(String aMessage)
	{
		super(aMessage);
	}

}
