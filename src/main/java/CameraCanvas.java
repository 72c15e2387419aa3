/*
 * Runs a camera viewfinder on a canvas, takes a PNG snapshot, and passes it, scaled to the screen
 * width, to a result screen. The constructor builds a list of snapshot encoding keys from the
 * device property. initCam opens the first capture locator that works, shows its video directly on
 * this canvas and starts it. The OK command, the centre key or FIRE snaps on a worker thread,
 * stops the player and hands the image over through getDisplayImage. A player listener and a timer
 * restart the preview after a stop the code did not ask for, while StopPlayer clears the flag so
 * that its own stops are not restarted.
 */
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VideoControl;
import javax.microedition.midlet.MIDlet;

public class CameraCanvas extends Canvas implements CommandListener, TimerInterface,PlayerListener
{

  /**
   * initCam tries these locators in this order and keeps the first whose player can be created and
   * realized.
   */
  private static String[] captureProtocols = { "capture://video",  "capture://image", "capture://camera",
												   "capture://devcam0", "capture://devcam1" };
  /**
   * The first half holds the two large sizes and the second half the two small ones; the
   * constructor appends all the large variants before any small one.
   */
  private static String[] dimentions = { "&width=640&height=480", "&width=480&height=640","&width=320&height=240", "&width=240&height=320" };
  Player player = null;
  VideoControl videoControl = null;
  /**
   * Encoding keys built by the constructor: keys with a size come first, smallest first, then
   * size-less keys with each entry of dimentions appended.
   */
  private Vector snapShotKeys;
  String _SFinalCalculatedKey = null;

  private Canvas displayCanvas;

  public int imageWidth = -1,imageHeight=-1;
  int[] m_pImageBitsAsInt = null;
  private boolean _bGoForRawData=false;


  private Command snap = new Command("OK",Command.OK,0); 

  private Image _IUIBufferedImage;


  private Vector _vCommandStore = new Vector();
  BaseTimer timer;

  
  Command backButton = new Command("Exit",Command.EXIT,1);
  byte tmpByteArray[] = new byte[4];
  /**
   * Set by the STARTED event and cleared by StopPlayer; playerUpdate schedules a restart on
   * STOPPED only while this is true.
   */
  private boolean  _bPlayerStatusOn=false;
  
  private boolean PlayerStart = false;
  
  
  MIDlet midlet;
  Myclass resultScreen;
  


  /**
   * Adds the OK and Exit commands, creates the timer that is used to restart the preview, and
   * parses the snapshot encodings property into snapShotKeys.
   */
  public CameraCanvas(MIDlet midlet,Myclass resultScreen)
  {
	  this.resultScreen = resultScreen;
	  this.midlet=midlet;
	  setFullScreenMode(false);
	  timer = new BaseTimer(this, 0);
	  

	
	addCommand(snap);

    _IUIBufferedImage=null;

    
    addCommand(backButton);
    setCommandListener(this);


   displayCanvas = this;
   player = null;
   videoControl = null;
   
   snapShotKeys = null;
   // The property is a space-separated list such as "encoding=jpeg&width=640&height=480
   // encoding=png"; when it is absent, snapShotKeys stays empty.
   String encodings = System.getProperty("video.snapshot.encodings");


   snapShotKeys = new Vector();

   Vector orignalKeys = new Vector();
   // pairs of (HoldWidthHeight, encoding key), ordered by the smaller side of the size
   Vector sizeSortedKeys = new Vector();
    if(encodings!=null){
	   
	String s = null;
	int i = 0; int len =0; int j=0;
	boolean dupe = false;

	i=0;
	// Each pass cuts off one space-delimited token and consumes the remainder; the last token,
	// which has no trailing space, ends the loop by setting encodings to null.
	while ( (encodings != null)&&((i = encodings.indexOf("encoding")) != -1)){
		if ((j = encodings.indexOf(' ')) != -1) {
		   s = encodings.substring(i, j);
		   encodings = encodings.substring(j + 1);
		}
		else {
		   s = encodings;
		   encodings = null;
		}
		
		// For "encoding=jpeg&width=640&height=480" the width is read between '=' and the next '&'
		// (640), then the height after the following '=' (480).
		if ((i = s.indexOf("width")) != -1) {
		   String key = new String(s);
		   s = s.substring(i);
		   j = s.indexOf('&');
		   String width = s.substring( s.indexOf('=')+1, j);
		   s = s.substring(j);
		   j = s.indexOf(' ');
		   int snapWidth = Integer.parseInt(width);

		   String height = null;
		   if (j == -1) {
			  height = s.substring( s.indexOf('=')+1 );
		   }
		   else {
			  height = s.substring( s.indexOf('=')+1, j);
		   }
		   int snapHeight = Integer.parseInt(height);

		   int t = 0;
		   Enumeration en = sizeSortedKeys.elements();
		   // sizeSortedKeys alternates size then key, so each step reads a size, skips its key and
		   // advances the insert position by 2. For example, 176x144 (smaller side 144) placed
		   // before existing 320x240 and 640x480 entries goes in at position 0.
		   while (en.hasMoreElements()) {
			  HoldWidthHeight hwh = (HoldWidthHeight)en.nextElement();
			  int min = Math.min(hwh.width,hwh.height);
			  if(min < Math.min(snapHeight,snapWidth)){
				  en.nextElement();
				  t += 2;

			  }else  break;
		   }
		   sizeSortedKeys.insertElementAt(new HoldWidthHeight(snapWidth, snapHeight), t++);
		   sizeSortedKeys.insertElementAt( key, t);
		}
		else {
		   orignalKeys.addElement(s);
		}
	}
	
    }

   // Odd positions hold the keys, so this copies them in ascending order of their smaller side.
   for (int i = 1; i < (sizeSortedKeys.size() ); i += 2)
   snapShotKeys.addElement(sizeSortedKeys.elementAt(i));

	// A size-less key such as "encoding=png" becomes "encoding=png&width=640&height=480" and then
	// the 480x640 variant here; the 320x240 and 240x320 variants follow in the next loop.
	for (int i = 0; i < orignalKeys.size(); ++i) {
	   for (int j = 0; j < (dimentions.length>>1); ++j)
		  snapShotKeys.addElement(orignalKeys.elementAt(i).toString() + dimentions[j]);
	}

	for (int i = 0; i < orignalKeys.size(); ++i) {
	   for (int j = (dimentions.length>>1); j < dimentions.length; ++j)
		  snapShotKeys.addElement(orignalKeys.elementAt(i).toString() + dimentions[j]);
	}


  }

  
  /**
   * Returns false when there is no player or the snapshot fails; in the failing case it also shows
   * the two Vserv screens. On success the decoded image waits in _IUIBufferedImage until
   * getDisplayImage takes it.
   */
  public final boolean getSnapData()
  {
	      byte[] pBytes=null;
	      boolean flag = true;
           if(player==null)
           return false;
           
	      try
	      {
	        // A player that is not running is started here, on this thread, before the snapshot.
	        if(player.getState() != Player.STARTED)
	        {
	           videoControl.setVisible(true);
	           player.start();
	        }
	        pBytes =  videoControl.getSnapshot("encoding=png");
	        _bGoForRawData = true;
	      }
	      catch(Exception exc)
	      {
	         

				vservConfigHashTable = new Hashtable();
				String propId = "YOUR_VSERV_PROP_ID";
				String analyticsName = "PHOTOPIA";

				vservConfigHashTable.put("analyticsName",analyticsName);		  
				vservConfigHashTable.put("propId",propId);

				VservAgent vservAgent = new VservAgent(midlet, vservConfigHashTable);
				vservAgent.showAtEnd();
				
				vservConfigHashTable = new Hashtable();
			    String appId = "YOUR_VSERV_APP_ID";
			    String showAt = "both";
			    String cancelLabel = "Continue";
				String viewMandatory = "true";

			    vservConfigHashTable.put("appId_end",appId);
			    vservConfigHashTable.put("showAt",showAt);
				vservConfigHashTable.put("cancelLabel",cancelLabel);
				vservConfigHashTable.put("viewMandatory_end",viewMandatory);
				VSERV_BCI_CLASS_000 vservBciClass = new VSERV_BCI_CLASS_000(midlet, vservConfigHashTable);
				vservBciClass.showAtEnd();
	                                    
	         flag = false;
	      }

	      // pBytes is still null when the snapshot threw, so this return must come before the
	      // image is decoded.
	      if(!flag)
		      return flag;

	      
		  
	     
	      _IUIBufferedImage  = Image.createImage(pBytes,0,pBytes.length);
	      System.out.println(_IUIBufferedImage.getWidth()+"  "+_IUIBufferedImage.getHeight());
	      
	      return flag;
   }

  
  /**
   * Does nothing when a player already exists; otherwise the first locator that yields a player that
   * realizes is shown on this canvas and started.
   */
  final void initCam()
  {

    try
    {
    	
        if (player != null) 
           return;

        // try each capture locator until one yields a player
        for (int i = 0; i < captureProtocols.length; i++)
        {

	        try
	        {
		        player = Manager.createPlayer(captureProtocols[i]);
	        }
	        catch (Exception ce)
	        {
	        	continue;
	        }
	        try
	        {
	        	player.realize();
	        	if (videoControl == null)
	        	{
	        		videoControl = (VideoControl) player.getControl("VideoControl");
	        	}
	        	
	        	// In direct video mode the device draws the video over the canvas itself, which is
	        	// why paint only draws a placeholder.
	        	videoControl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO , displayCanvas);
		        try {
		            videoControl.setDisplayFullScreen( true );
		         }
		         catch ( MediaException me )
		         {
		        	  // no full screen support: center the video instead
		        	  videoControl.setDisplayLocation((displayCanvas.getWidth() - videoControl.getDisplayWidth())>> 1 , (displayCanvas.getHeight() - videoControl.getDisplayHeight())>>1 );
		         	  
		         }
	        }
	        catch (IllegalArgumentException iae)
	        {
	    // A closed player makes the whole search run again from the first locator.
	    if(player.getState() == Player.CLOSED)
	    	initCam();
					  
	        }
	        catch (IllegalStateException ise)
	        {
	    initCam();
	        }
	        catch (MediaException me)
	        {
	        	// this locator's player cannot be realized: drop it and try the next
	        	player.close();
	        	player = null;
	        	continue;
	        }
	        
          // Reached only after realize and the display setup succeed; registering the listener
          // lets playerUpdate restart the preview after a stop.
          player.addPlayerListener(this);
          videoControl.setVisible(true);
          player.prefetch();
          player.start();
		  return;
        }
  
    }
    catch(Exception exc)
    {
    }
  }
  
  /**
   * Clears both flags before stopping, so the STOPPED event that this stop produces does not
   * schedule a restart in playerUpdate.
   */
  public final void StopPlayer()
  {
	  PlayerStart = false;
      _bPlayerStatusOn=false;
      
	  if(player == null || videoControl == null)
			return;
		
		if(player.getState() == Player.STARTED)
		{
			videoControl.setVisible(false);
			try
			{

				player.stop();
			}
			catch (MediaException e)
			{
			}
		}
  }
  

  /**
   * Works on a new thread so that player creation and start do not block the caller, which may be
   * the timer or the event thread. With no player or control it delegates to initCam, which also
   * starts the player.
   */
  public final void StartPlayer()
   {
	   PlayerStart = true;

	      new Thread()
			{
				public void run()
				{

			
			          if(player == null || videoControl == null)
			          {
			                	    initCam();
							
							return;
			          }
			          
			          
		        	  if(player.getState() != Player.STARTED)
			          {
			             videoControl.setVisible(true);

					     try{
	                     
	                     player.start();
	                     
	                     }
	                       catch (MediaException e)
			                 {		
				              System.out.println(""+e.toString());
			                 }

			          }
				}
			}.start();


   }


  final class HoldWidthHeight
  {
    public int width = 0, height = 0;
    public HoldWidthHeight(int w, int h)
    {
      width = w;
      height = h;
    }
  }

  /**
   * Hands the snapshot over and drops the canvas's reference, so a second call returns null until
   * the next successful snapshot.
   */
  public Image getDisplayImage()
  {
	  Image img = _IUIBufferedImage;
	  _IUIBufferedImage = null;
	  return img;
  }
  
  /**
   * Only a black background with a centred "Please wait..." message; the video itself is drawn by
   * the video control.
   */
  protected void paint(Graphics g)
  {

		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		g.setFont(font);
		
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		g.setColor(0xFFFFFF);
		g.drawString("Please wait...",  getWidth() >> 1, getHeight() >> 1, Graphics.BASELINE | Graphics.HCENTER);
		
		


  }
  
  protected void keyPressed(int keyCode)
  {

    int action = getGameAction(keyCode);

    // The centre soft key and the FIRE game action take the same path as the OK command.
    if(keyCode==KeyEvent.KEY_SOFT_CENTER||action == FIRE)
    {  
      commandAction(snap,this);
    }
  }

  /**
   * Shared by every instance and replaced with a new table before each Vserv screen is built.
   */
  static Hashtable vservConfigHashTable;
  public void commandAction(Command c, Displayable d)
  {

		if(c.equals(snap))
		{	 

			// The snapshot work runs off the event thread. The player is stopped whether or not
			// the snapshot succeeded.
			new Thread()
			{
				public void run()
				{
					try
					{
						boolean saveImage = getSnapData();
				            
				        StopPlayer();
					
						if (!saveImage)
						{
							return;
						}
							
							
						Display.getDisplay(midlet).setCurrent(resultScreen);
		                Thread.sleep(200);
						// Must run after getSnapData, which filled the buffer that getDisplayImage
						// empties.
						resultScreen.setFace(getDisplayImage());
						
						 
						
						int imageWidth =  resultScreen.face .getWidth();
						int imageHeight =   resultScreen.face.getHeight();
				        int displayWidth = resultScreen.getScreenWidth();
				        
				        // keep the aspect ratio at the screen width
				        int displayHeight = imageHeight * displayWidth / imageWidth;
				       
				       
				        resultScreen.face  = rescaleImage(resultScreen.face, displayWidth,displayHeight);
				        resultScreen.currentState = Myclass.STATE_IMAGE_LOADING;
						
					}
					catch (OutOfMemoryError oome)
					{
					}
					catch (Exception e)
					{
					}
					finally
					{
						// Runs on success, on early return and after the swallowed errors, so the
						// large snapshot buffers can be reclaimed each time.
						System.gc();
					}
					
				}
			}.start();

		}
		else if(c.equals(backButton))
		{
			// The preview is stopped first, and then the two Vserv screens are shown with their
			// separate configurations.
			StopPlayer();	
			vservConfigHashTable = new Hashtable();
			String propId = "YOUR_VSERV_PROP_ID";
			String analyticsName = "PHOTOPIA";

			
						
			vservConfigHashTable.put("analyticsName",analyticsName);		  
			vservConfigHashTable.put("propId",propId);
			VservAgent vservAgent = new VservAgent(midlet, vservConfigHashTable);
			vservAgent.showAtEnd();
			
			vservConfigHashTable = new Hashtable();
		    String appId = "YOUR_VSERV_APP_ID";
		    String showAt = "both";
		    String cancelLabel = "Continue";
			String viewMandatory = "true";

		    vservConfigHashTable.put("appId_end",appId);
		    vservConfigHashTable.put("showAt",showAt);
			vservConfigHashTable.put("cancelLabel",cancelLabel);
			vservConfigHashTable.put("viewMandatory_end",viewMandatory);
			
			VSERV_BCI_CLASS_000 vservBciClass = new VSERV_BCI_CLASS_000(midlet, vservConfigHashTable);
			vservBciClass.showAtEnd();

		}
  }

  
 
  
  
/**
 * A STOPPED event while _bPlayerStatusOn is set replaces the old timer with a fresh one scheduled
 * with this canvas as its target; task then calls StartPlayer.
 */
public void playerUpdate(Player player, String event, Object eventData)
{
	 System.out.println("PLAYER UPDATE   "+event);

	  if(event.equals(PlayerListener.STARTED))
		  _bPlayerStatusOn = true;
	  
	  // restart the viewfinder shortly after an unexpected stop
	  if(event.equals(PlayerListener.STOPPED) && _bPlayerStatusOn)
	  {
		  timer.cancel();
		  timer = new BaseTimer(this,0);
		  timer.schedule(500,this,0);
		  
		  }

}


/**
 * Commands are recorded here so that removeAllSystemCommands can take away exactly these, leaving
 * snap and backButton in place.
 */
protected void addSystemCommand(Command cmd)
{
  _vCommandStore.addElement(cmd);
  addCommand(cmd);
}

protected void removeAllSystemCommands()
{
  // Each pass removes the head entry from both the canvas and the store until the store is empty.
  while(_vCommandStore.size()>0)
  {
    removeCommand((Command)_vCommandStore.elementAt(0));
    _vCommandStore.removeElementAt(0);
  }
}



/**
 * The TimerInterface callback given to the restart timer; the status argument is not used.
 */
public void task(int status)
{
	System.out.println("ROBIN INSIDE PLAYER TASK");
	 StartPlayer();
}

/**
 * Nearest-neighbour scaling: each destination pixel is clipped to 1x1 and the whole source is
 * drawn shifted so that the chosen source pixel lands on it.
 */
final Image rescaleImage(Image img, int newWidth, int newHeight)
{
 int oldW,oldH, i, j, oldX, oldY;

 oldW = img.getWidth(); oldH = img.getHeight();

 Image bufImg = Image.createImage(newWidth, newHeight);
 Graphics g = bufImg.getGraphics();

 // nearest-neighbour scaling, one clipped pixel at a time
 for(i = 0; i < newHeight; ++i)
 {
 for(j = 0; j < newWidth; ++j)
 {
 g.setClip(j,i,1,1);

    // For example, scaling 640 wide to 240, column j = 3 takes source column 3 * 640 / 240 = 8, so
    // the image is drawn at x = 3 - 8 = -5.
    oldX = j * oldW / newWidth;
    oldY = i * oldH / newHeight;
 g.drawImage(img, j-oldX, i-oldY, Graphics.TOP | Graphics.LEFT);
 }
 }

 // The mutable buffer is copied into an immutable image before it is returned.
 return  Image.createImage(bufImg);
}
}
