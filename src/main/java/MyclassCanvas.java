/*
 * Canvas bound to a Myclass instance; its paint method draws nothing.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

class MyclassCanvas extends Canvas
{
	private final  Myclass myclass;

	MyclassCanvas(Myclass myclass)
	{
		super();
		this.myclass = myclass;
	}

	protected void paint(Graphics g)
	{}
}
