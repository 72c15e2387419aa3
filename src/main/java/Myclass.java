import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

class Myclass extends Canvas implements Runnable, CommandListener {

 int remaining;

 boolean Click1=false;
 boolean Click2=false;
 boolean okClick = false;
    boolean homeClick = false;
    
    /**
     * The state codes are chained, each one more than the previous, so STATE_LOGO is 1 and
     * STATE_UPLOADED is 51. Inserting a constant in the chain renumbers every later state and
     * makes the trailing number comments wrong.
     */
    static final int STATE_LOGO = 1;
    static final int STATE_SPLASH = STATE_LOGO + 1; //2
    static final int STATE_START = STATE_SPLASH + 1; //3
    static final int STATE_LOADING = STATE_START + 1; //4
    static final int STATE_MYPROFILE = STATE_LOADING + 1; //5
    static final int STATE_CHANGEPIC = STATE_MYPROFILE + 1; //6
    static final int STATE_ALERT = STATE_CHANGEPIC + 1; //7
    static final int STATE_SHARE = STATE_ALERT + 1; //8
    static final int STATE_FEEDS = STATE_SHARE + 1; //9
    static final int STATE_NEWEST = STATE_FEEDS + 1; //10
    static final int STATE_POPULAR = STATE_NEWEST + 1; //11
 static final int STATE_NODATA = STATE_POPULAR + 1; //12
    static final int STATE_SHOWFEEDS = STATE_NODATA + 1; //13
    static final int STATE_CALLFEEDSIMAGES = STATE_SHOWFEEDS + 1; //14
    static final int STATE_CALLNEWIMAGES = STATE_CALLFEEDSIMAGES + 1; //15
    static final int STATE_SHOWNEWEST = STATE_CALLNEWIMAGES + 1; //16
    static final int STATE_SHOWFETCHEDIMAGES = STATE_SHOWNEWEST + 1; //17
    static final int STATE_CALLPOPIMAGES = STATE_SHOWFETCHEDIMAGES + 1; //18
    static final int STATE_SHOWPOPULAR = STATE_CALLPOPIMAGES + 1; //19
    static final int STATE_MYPICS = STATE_SHOWPOPULAR + 1; //20
    static final int STATE_SHOWMYPHOTOS = STATE_MYPICS + 1; //21
    static final int STATE_CALLMYIMAGES = STATE_SHOWMYPHOTOS + 1; //22
    static final int STATE_ENLARGE = STATE_CALLMYIMAGES + 1; //23
    static final int STATE_CALLMYENLARGEDATA = STATE_ENLARGE+ 1;//24
    static final int STATE_CALLFEEDENLARGEDATA = STATE_CALLMYENLARGEDATA + 1;//25
    static final int STATE_CALLNEWENLARGEDATA = STATE_CALLFEEDENLARGEDATA + 1;//26
    static final int STATE_CALLPOPENLARGEDATA = STATE_CALLNEWENLARGEDATA + 1;//27
     /**
      * LOADFULLPHOTO has no STATE_ prefix but is still part of the chain, with value 28.
      */
     static final int LOADFULLPHOTO= STATE_CALLPOPENLARGEDATA + 1;//28
    static final int STATE_FULLSIZEIMAGESCREEN = LOADFULLPHOTO + 1; //29
    static final int STATE_LIKE= STATE_FULLSIZEIMAGESCREEN + 1; //30
    static final int STATE_POPUP= STATE_LIKE + 1; //31
   static final int STATE_OTHERSPROF= STATE_POPUP + 1; //32
   static final int STATE_OTHERPROFIMAGE= STATE_OTHERSPROF + 1; //33
   static final int STATE_SHOWOTHERPROF= STATE_OTHERPROFIMAGE + 1; //34
    static final int STATE_FOLLOW = STATE_SHOWOTHERPROF + 1; //35
    static final int STATE_UNFOLLOW= STATE_FOLLOW + 1; //36
    static final int STATE_DELETE= STATE_UNFOLLOW + 1; //37
    static final int STATE_COMMENTS= STATE_DELETE + 1; //38
    static final int STATE_SHOWCOMMENTS= STATE_COMMENTS + 1; //39
    static final int STATE_ADDCOMMENT= STATE_SHOWCOMMENTS + 1; //40
    static final int STATE_ERROR= STATE_ADDCOMMENT + 1; //41
    static final int STATE_SNAP_LOADING= STATE_ERROR + 1; //42
    static final int STATE_STOP= STATE_SNAP_LOADING + 1; //43
    static final int STATE_REGISTRATION= STATE_STOP + 1; //44
    static final int STATE_HELP= STATE_REGISTRATION + 1; //45
    static final int STATE_EFFECTS= STATE_HELP + 1; //46
    static final int STATE_IMAGE_LOADING= STATE_EFFECTS + 1; //47
    static final int STATE_VIDEO= STATE_IMAGE_LOADING + 1; //48
    static final int STATE_OK= STATE_VIDEO + 1; //49
    static final int STATE_SAVED= STATE_OK + 1; //50
    static final int STATE_UPLOADED= STATE_SAVED + 1; //51
    
    
    int Inewstart;
    int Inewend;
                int lastState;
                int previousstate;
                int currentENLARGE;
                /**
                 * This is static, so every Myclass object reads and changes the same current
                 * state. It starts at STATE_LOGO.
                 */
                static int currentState = STATE_LOGO;
    boolean appEnd = false;
    boolean connecting = false;
    boolean photoCH = false;
    boolean middleClick=false;
    boolean nextupClick=false;
    boolean backupClick=false;
    boolean imageClick=false;
    boolean likeClick=false;
    boolean otherfeed=false;
    boolean commentClick=false;
    boolean profileClick=false;
    boolean followaction=false;
    boolean gotexp=false;
    boolean galleryback=false;
    String wait="Please wait";
    String myphoto="My Photos";
    String Exit="Exit";
    String Edit="Edit Profile";
    String like="Like";
    String comment="Comment";
    String feedsstring="Feeds";
    String follow="Follow";
    String unfollow="Unfollow";
    String errortext="Error";
    int stringwidth;
    int listlth;
    int start=0;
    int addcmnt=0;
    int pages;
    int fl;
    int ld=0;
    int loadx= 0;
    int loady= 30;
    int pagenumber=1;
    boolean photochange;
    boolean profileopened;
    boolean othersfeeds=false;
    boolean mypics=false;
    boolean commentbackClick=false;
    int INDEX;
    int commentlistlth;
    Form form1;
    Form form2;
    String userId=null;
    int type=0;
     javax.microedition.lcdui.TextField commentbox;
     TextField name;
     Command ok;
     Command back;
    Command ok2;
    Command back2;
   String fileName = "";
    String finalRoot = "";
     Image fullsizeimage =null;
     Image otherprofileimage=null;
       Image whitebutton=null;
       String myusername;
       String followname;
       String totalfollow;
       String followingname;
       String totalfollowing;
       String likes;
       String icon_url;
       String mytotalcomments;
       String listlength;
       String fullphoto;
       String popup;
       String othericon;
       String followvalue;
       String phtname;

    // field variables
    int screenWidth = 240;
    int screenHeight = 320;
    int proimgX = 7;
    int proimgY = 30;
    /**
     * Field initializers are evaluated once: 240 / 2 gives 120. Changing screenWidth later does
     * not move this value.
     */
    int myproX = screenWidth / 2;
    int myproY = 30;
    int myproY1 = 30;
    int myproY2 = 60;
    int myproY3 = 90;
    int shareX = 117;
    int shareY = 130;
    int fullx=190;
    int fully=270;
    int gapX = 18;
    /**
     * This is 320 - 30 = 290, computed once at construction.
     */
    int gapY =  screenHeight-30;
    int col = 2;
    int noc = 12;
    int row = 2;
    int Istart = 0;
    int Iend = 4;
    int limit = 4;
    int xx = 20;
    int yy = 30;
    int X = 0;
    int Y = 254;
    int feedx;
    int checkx;
    int feedy;
    int checky;
    int okx = 113;
    int oky = 112;
    
    
    /**
     * getInstance passes this field to the constructor, so it must be assigned before the first
     * getInstance call. Otherwise the constructor receives null.
     */
    static MIDlet mid;

    Image logo ;
    Image splashImage ;
   
    Image Bottombar ;
    Image Bottombar1 ;
    RecordStore setindex = null;
    Image title ;
    Image strip ;
    Image likeicon ;
    Image galleryicon ;
    Image cameraicon ;
    Image[] recimages;
    /**
     * These are the three frames of the loading animation, indexed 0 to 2.
     */
    Image[] loadicon = new javax.microedition.lcdui.Image[3];
    static String myid;
    String [] feedsusernames=null;
    String [] fuserid=null;
    String[] flikes=null;
    String [] fphtid=null;
    String[] fphtname=null;
    String [] fcommnt=null;
    String []datetime=null;
    String []imageurl=null;
    String [] newusernames=null;
    String [] nuserid=null;
    String [] nlikes=null;
    String[] nphtid=null;
    String[] nphtname=null;
    String [] ncommnt=null;
    String [] popusernames=null;
    String []puserid=null;
    String[] plikes=null;
    String [] pphtid=null;
     String[] pphtname=null;
     String [] pcommnt=null;
     
     String [] muserid=null;
     String[] mlikes=null;
     String[] mphtid=null;
     String [] mphtname=null;
     String [] mcommnt=null;
     
    String [] commenttext=null;
    String [] commentname=null;
    int[] Imgx;
    int[] Imgy;
    Image button;
    Image help;
    Image buttonpress;
    Image profileimage;
    Image myprobutton;
    Image hand;
    Image myprobuttonpress;
    Image share;
    Image feeds;
    Image newest;
    Image  popular;
    Image profile;
    Image sharepress;
    Image feedspress;
    Image newestpress;
    Image profilepress;
    Image popularpress;
    Image commenticon;
    Image commentbigicon;
    Image deleteicon;
    Image likebigicon;
    int startNextX;
    int startBackX;
    boolean nextClick=false;
    boolean backupload=false;
    boolean backClick=false;
    boolean myproClick1=false;
    boolean myproClick2=false;
    boolean myproClick3=false;
    boolean shareClick=false;
    boolean feedClick=false;
     boolean NewClick=false;
     boolean popClick=false;
    boolean myproClick=false;
    boolean cameraClick=false;
    boolean GalleryClick=false;
    boolean touch=false;
boolean touchtype=false;
    int startNextY;
    int startBackY;
    /**
     * These equal STATE_LOGO and STATE_SPLASH (1 and 2), so one switch cannot hold cases from both
     * sets.
     */
    static final int STATE_LOGIN = 1;
     static final int STATE_PROFILEPIC = 2;
     
     
     //others...
     Connectionclass CC;
    Photoeffects pht;
    Gallery G;
    Parsing P;
    AFont AF;
    CameraCanvas camera;
    
    /*
     * constructor methods
     */
    Myclass(MIDlet m) throws RecordStoreException, IOException {
    
    setFullScreenMode(true);
    // Passing true creates the record store if it does not exist. A RecordStoreException here
    // propagates out of the constructor and out of getInstance.
    setindex = RecordStore.openRecordStore("Myindex11", true);
    CC=new Connectionclass(m,this);
    pht=new Photoeffects(m,this);
    camera=new CameraCanvas(m,this); 
    G=new Gallery(m,this);
    AF=new AFont();
    P=new Parsing();
    mid = m;
    // throwaway canvas, only used to query the device's pointer support
    Canvas t=new Canvas()
    {
     public void paint(Graphics g)
            {
                
            }
    };
    boolean pntr=t.hasPointerEvents();
    boolean rpt=t.hasRepeatEvents();
    // Any pointer support sets touch and leaves touchtype false.
    if(pntr)//touch screen is available
   {
      touch=true;
      touchtype=false;
    }
   else if(pntr&&rpt)
   {
       touchtype=true;
       touch=false;
    }
    try {
         // Bottombar has no initializer, so this block always runs when the object is constructed.
         if (Bottombar == null) {
            logo = Image.createImage("/twistlogo.png");
            splashImage = Image.createImage("/splash.png");
            Bottombar = Image.createImage("/bigbottombar.png");
            Bottombar1 = Image.createImage("/bottombar.png");
           title = Image.createImage("/topbar.png");
           button = Image.createImage("/button.png");
            buttonpress = Image.createImage("/buttonpress.png");
           myprobutton = Image.createImage("/myprobutton.png");
           myprobuttonpress = Image.createImage("/myprobuttonpress.png");
           strip = Image.createImage("/strip.png");
           loadicon[0] = Image.createImage("/loading01.png");
           loadicon[1] = Image.createImage("/loading02.png");
           loadicon[2] = Image.createImage("/loading03.png");
           hand = Image.createImage("/hand.png");
           help = Image.createImage("/help.png");
         }
            profileopened = false;
            // i is half the horizontal margin between the screen and Bottombar, and the same value
            // is used as the bottom margin. For example, a 240-wide bar gives i = 0. A 50x30
            // button then gives startNextX = 240 - 0 - 2 - 50 = 188, startNextY = 320 - 0 - 2 - 30
            // = 288 and startBackX = 2.
            int i = (screenWidth - Bottombar.getWidth()) / 2;
            startNextX = (int) (screenWidth - i - 2 - button.getWidth());
            startNextY = (int) (screenHeight - i - 2 - button.getHeight());
            startBackX = (int) (i + 2);
            startBackY = (int) (screenHeight - i - 2 - button.getHeight());
    }catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Field initializers run before the constructor body, so these twelve images load first. A
     * missing file throws IOException out of the constructor and never reaches the catch inside
     * it.
     */
    Image[] icon = {Image.createImage("/0.png"), Image.createImage("/1.png"),
    Image.createImage("/2.png"), Image.createImage("/3.png"),
    Image.createImage("/4.png"), Image.createImage("/5.png"),
    Image.createImage("/6.png"), Image.createImage("/7.png"),
    Image.createImage("/8.png"), Image.createImage("/9.png"),
    Image.createImage("/10.png"), Image.createImage("/11.png")};
    String tt;
      
   private static Myclass my;

    /**
     * The first call builds the single instance and later calls return it. If construction throws
     * IOException, the trace is printed, my stays null and this call returns null.
     */
    public static synchronized Myclass getInstance() throws RecordStoreException { //creating an object...
       
        if (my == null) {
            try {
                my = new Myclass(mid);
            }catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return my;
    }    
    
    /* to find out which key is pressed */

    public void keyPressed(int keyCode) {
        boolean querty=false;
        boolean keyChanged=false;
	int gameAction=this.getGameAction(keyCode);
	 // The keyboard is treated as QWERTY only when none of the ten number keys maps to a game
	 // action.
	 if(this.getGameAction(Canvas.KEY_NUM0)==0 && this.getGameAction(Canvas.KEY_NUM1)==0 && this.getGameAction(Canvas.KEY_NUM2)==0 && this.getGameAction(Canvas.KEY_NUM3)==0 && this.getGameAction(Canvas.KEY_NUM4)==0 && this.getGameAction(Canvas.KEY_NUM5)==0 && this.getGameAction(Canvas.KEY_NUM6)==0 && this.getGameAction(Canvas.KEY_NUM7)==0 && this.getGameAction(Canvas.KEY_NUM8)==0 && this.getGameAction(Canvas.KEY_NUM9)==0)//no number key has a game action: QWERTY keyboard
          {
             querty=true;
          }
           else
          {
              querty=false;
          }
	// keyChanged ensures that only the first matching letter is remapped. The replacement values
	// are key codes (KEY_POUND, KEY_STAR, KEY_NUM0 to KEY_NUM9), not game actions. Later checks
	// compare gameAction only with FIRE, UP, DOWN, LEFT and RIGHT, and handleKeypressed receives
	// whatever value ends up here.
	if(querty==true)
	{
		if(gameAction==106)//j
		{
			gameAction=Canvas.KEY_POUND;
                        keyChanged = true;
		}
		if(gameAction==117&& keyChanged==false)//u
		{
                    gameAction=Canvas.KEY_STAR;
                    keyChanged = true;
		}
		if(gameAction==109&& keyChanged==false)//m
		{
			gameAction=Canvas.KEY_NUM0;
                        keyChanged = true;
		}
		if(gameAction==114&& keyChanged==false)//r
		{
			gameAction=Canvas.KEY_NUM1;
                        keyChanged = true;
		}
		if(gameAction==116&& keyChanged==false)//t
		{
			gameAction=Canvas.KEY_NUM2;
                        keyChanged = true;
		}
		if(gameAction==121&& keyChanged==false)//y
		{
			gameAction=Canvas.KEY_NUM3;
                        keyChanged = true;
		}
		if(gameAction==102&& keyChanged==false)//f
		{
			gameAction=Canvas.KEY_NUM4;
                        keyChanged = true;
		}
		if(gameAction==103&& keyChanged==false)//g
		{
			gameAction=Canvas.KEY_NUM5;
                        keyChanged = true;
		}
		if(gameAction==104&& keyChanged==false)//h
		{
			gameAction=Canvas.KEY_NUM6;
                        keyChanged = true;
		}
		if(gameAction==118&& keyChanged==false)//v
		{
			gameAction=Canvas.KEY_NUM7;
                        keyChanged = true;
		}
		if(gameAction==98&& keyChanged==false)//b
		{
			gameAction=Canvas.KEY_NUM8;
                        keyChanged = true;
		}
		if(gameAction==110&& keyChanged==false)//n
		{
			gameAction=Canvas.KEY_NUM9;
                        keyChanged = true;
		}
	}
        
        
         switch (currentState) {
             case STATE_START:
                if (gameAction == Canvas.FIRE) {
                    middleClick = true;
                }
                else if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                {
                    backClick = true;
                } 
                else if (keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                {
                    nextClick = true;
                }
                break;
             case STATE_ALERT:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = true;
                }
                else if (keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                {
                    nextClick = true;
                }
                break;
             // In this state the soft key flags are set, and every key is also passed to
             // handleKeypressed.
             case STATE_SHARE:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                {
                    backClick = true;
                }
                else if (keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                {
                    nextClick = true;
                }
                handleKeypressed(currentState, gameAction);  
                break;
             case STATE_STOP:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = true;
                } 
                break;
            case STATE_LOADING:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                {
                    backClick = true;
                }
                break;
                
            case STATE_NODATA:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                {
                    backClick = true;
                }
                break;
            case STATE_ERROR:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                {
                    backClick = true;
                }
                break;
            case STATE_SNAP_LOADING:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                {
                    backClick = true;
                }
                break;
            case STATE_SAVED:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                {
                    backClick = true;
                }
                break;
            case STATE_UPLOADED:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                {
                    backClick = true;
                }
                break;
            case STATE_HELP:
                if (keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                {
                    nextClick = true;
                }
                break;
            
            case STATE_MYPROFILE:
                handleKeypressed(currentState, gameAction);  
                break;
            case STATE_OK:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                {
                    backClick = true;
                }
                else if(keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                {
                    nextClick = true;
                }
                else if (gameAction == Canvas.FIRE) {
                    pointerPressed(okx, oky);
                }
                else if (gameAction == Canvas.DOWN)//down
                {
                    oky=160;
                }
                else if (gameAction == Canvas.UP)//up
                {
                    oky=112;
                }
                break;
                
            // Next is offered only while there is more than one page and remaining is not 0. Back
            // is checked only in the else branch, so the left soft key is ignored on any page that
            // still offers next. Back also needs Istart to be past the first item.
            case STATE_SHOWNEWEST:
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                    {
                        nextupClick = true;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                        {
                            backupClick = true;
                        }
                    }
                }
                handleKeypressed(currentState, gameAction);  
                break;
                
            case STATE_SHOWPOPULAR:
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                    {
                        nextupClick = true;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                        {
                            backupClick = true;
                        }
                    }
                }
                handleKeypressed(currentState, gameAction);  
                break;
                
            case STATE_SHOWFEEDS:
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                    {
                        nextupClick = true;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                        {
                            backupClick = true;
                        }
                    }
                }
                handleKeypressed(currentState, gameAction);  
                break;
            case STATE_CHANGEPIC:
                if (gameAction == Canvas.FIRE) {
                    middleClick = true;
                }
                else if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                {
                    backClick = true;
                } 
                else if (keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                {
                    nextClick = true;
                }
                break;
                
            case STATE_SHOWFETCHEDIMAGES:
                // Unlike the other image lists, next and back are checked independently here, so
                // both can fire on a middle page. Paging follows pagenumber and Inewstart instead
                // of remaining and Istart.
                if (pages > 1 && pagenumber != pages) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                    {
                        nextupClick = true;
                    }
                }
                if (Inewstart != 0) {
                    if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                    {
                        backupClick = true;
                    }
                }
                handleKeypressed(currentState, gameAction);  
                break;
            case STATE_SHOWMYPHOTOS:
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                    {
                        nextupClick = true;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                        {
                            backupClick = true;
                        }
                    }
                }
                handleKeypressed(currentState, gameAction);  
                break;
            // These are separate ifs, so soft keys and arrows are handled independently. Soft keys
            // set nextClick and backClick, while the LEFT and RIGHT arrows set nextupClick and
            // backupClick.
            case STATE_SHOWCOMMENTS:
                if (keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                {
                    nextClick = true;
                }
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                {
                    backClick = true;
                }
                if (gameAction == Canvas.RIGHT)//next
                {
                    nextupClick = true;
                }
                if (gameAction == Canvas.LEFT)//back
                {
                    backupClick = true;
                }
                break;
            case STATE_SHOWOTHERPROF:
                handleKeypressed(currentState, gameAction);  
                break;
            case STATE_FULLSIZEIMAGESCREEN:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = true;
                }
                else if (keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                {
                    nextClick = true;
                }
                handleKeypressed(currentState, gameAction);  
                break;
            case STATE_POPUP:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                {
                    backClick = true;
                }
                break;
                
            // FIRE and the right soft key both set okClick. The LEFT and RIGHT arrows set Click1
            // and Click2, and the left soft key sets homeClick. Game actions are tested before the
            // soft keys.
            case STATE_EFFECTS:
                if(gameAction==Canvas.RIGHT)
                {
                    Click2=true;
                }
                else if(gameAction==Canvas.LEFT)
                {
                    Click1=true;
                }
                else if(gameAction==Canvas.FIRE)
                {
                    okClick=true;
                }
                else if (keyCode == KeyEvent.getLeftSoftkeyCode(this))
                {
                    homeClick=true;
                }
                else if (keyCode == KeyEvent.getRightSoftkeyCode(this))
                {
                    okClick=true;
                }
                break;
            default:
                break;
        }
    }
    
}
