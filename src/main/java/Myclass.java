import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

class Myclass extends Canvas implements Runnable, CommandListener {

 /**
  * Number of list items not yet downloaded after the latest page, set by checkremaining. The list
  * screens offer the next-page button only while this is non-zero and pages is above 1.
  */
 int remaining;

 /**
  * Highlight flags for the bottom strip of the effects screen: Click1 is the button at x 0 to 39,
  * reached with LEFT, and Click2 the one at the right edge, reached with RIGHT. okClick and
  * homeClick are the two middle strip buttons; each flag only chooses between the normal and
  * pressed strip slice.
  */
 boolean Click1=false;
 boolean Click2=false;
 boolean okClick = false;
    boolean homeClick = false;
    
    /**
     * Screen states, each one more than the one before it. paint, both key handlers and both
     * pointer handlers switch on these values; the number after each is the value it gets, and
     * other comments use these numbers.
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
      * Used only as a request selector for switchUrl (the full-size photo download). paint has no
      * case for it, so it never serves as a screen.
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
    /**
     * Set while the camera canvas or the gallery displayable is current. Neither paint nor any
     * handler has a case for it, so this canvas ignores input until currentState is changed again.
     */
    static final int STATE_VIDEO= STATE_IMAGE_LOADING + 1; //48
    static final int STATE_OK= STATE_VIDEO + 1; //49
    static final int STATE_SAVED= STATE_OK + 1; //50
    static final int STATE_UPLOADED= STATE_SAVED + 1; //51
    
    
    /**
     * Bounds of the page shown on the fetched-images screen (17), which redisplays thumbnails
     * already in recimages without new requests. Both are computed from Istart and Iend when the
     * user steps back from a list screen.
     */
    int Inewstart;
    int Inewend;
                /**
                 * List screen that Back on the full-size photo returns to. It is set just before
                 * each enlarge request, to the list screen or to 17 when the photo was picked from
                 * the fetched-images screen.
                 */
                int lastState;
                /**
                 * Which list (13, 16, 19 or 21) the fetched-images screen is redisplaying.
                 * appendanyreceivedimage picks the arrays and title from it, and pointerReleased
                 * picks the enlarge request from it.
                 */
                int previousstate;
                /**
                 * Which list the selected photo came from (24 to 27). switchUrl, drawFullimage and
                 * the other-profile drawers switch on it to pick the arrays that INDEX indexes, so
                 * it must be set before STATE_ENLARGE is requested.
                 */
                int currentENLARGE;
                /**
                 * Static, so the screen state belongs to the class rather than to one canvas
                 * object; getInstance and the constructor share it.
                 */
                static int currentState = STATE_LOGO;
    boolean appEnd = false;
    /**
     * While true, run overwrites currentState with STATE_LOADING on every tick. Every path that
     * finishes a request therefore clears this before setting the screen it wants; otherwise that
     * screen would be replaced within 80 ms.
     */
    boolean connecting = false;
    /**
     * Chooses the message of the upload-done screen: set when Share is reached through Edit
     * Profile's Change Pic, and cleared when Share is reached from the bottom bar.
     */
    boolean photoCH = false;
    /**
     * Each ...Click flag is set by a press and cleared by the matching release; paint uses it only
     * to draw the pressed image of that button.
     */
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
    /**
     * When set, the touch handlers on the profile screen ignore the first press and release, and
     * the effects screen ignores the first left soft key. Each of those handlers clears it
     * afterwards, so it suppresses one input at most.
     */
    boolean galleryback=false;
    /**
     * Button and screen labels. errortext is overwritten by showError with the message shown on
     * the error screen.
     */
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
    /**
     * Item count of the most recently parsed list. Every list's arrays, Imgx/Imgy and recimages
     * are sized by it, so the lists share one count and only the last parsed list can be shown
     * safely.
     */
    int listlth;
    int start=0;
    /**
     * Added to the comment count on the full-size photo screen. commandAction sets it to 1 when a
     * comment is submitted and reset() clears it, so the new comment shows before the counts are
     * fetched again.
     */
    int addcmnt=0;
    /**
     * Number of four-thumbnail pages, computed by createGridview as listlth / 4 rounded up. A
     * value of 1 means the whole list is drawn from index 0 and downloaded in a single chain.
     */
    int pages;
    /**
     * Follow flag of the other user's profile, parsed from followvalue while that screen is
     * painted: 0 shows Follow, 1 shows Unfollow, and 2 or more hides the button and disables its
     * hit box.
     */
    int fl;
    int ld=0;
    /**
     * Horizontal offset of the loading animation. paint advances it 12 px per frame and wraps it
     * to 0 once it passes the screen width; loady is not read by the shown drawing.
     */
    int loadx= 0;
    int loady= 30;
    /**
     * 1-based page now on screen. The page buttons move it up or down, and the fetched-images
     * screen compares it with pages to decide whether Next is shown.
     */
    int pagenumber=1;
    boolean photochange;
    boolean profileopened;
    /**
     * Chooses whose feed STATE_FEEDS requests. When true it is the profile owner's id, taken from
     * the array chosen by currentENLARGE at INDEX; when false it is the logged-in user's myid.
     */
    boolean othersfeeds=false;
    /**
     * True when the selected photo came from My Photos. The full-size screen then shows Delete
     * instead of the owner's name, and Back from a popup returns to the profile. reset() clears
     * it.
     */
    boolean mypics=false;
    boolean commentbackClick=false;
    /**
     * Index of the selected photo within the arrays of the list named by currentENLARGE.
     * enlargeicon returns -1 when no thumbnail is hit, and the release handlers open a photo only
     * for values of 0 or more.
     */
    int INDEX;
    /**
     * Number of comments in the last comments reply; drawshowcommentsscreen splits them into pages
     * of noc.
     */
    int commentlistlth;
    /**
     * form1 is the add-comment form, built once by Addcomment and reused; form2 is the
     * registration form, rebuilt by each username() call. commandAction tells them apart by object
     * identity.
     */
    Form form1;
    Form form2;
    /**
     * User id from record 1 of the record store, or from the registration reply. The login request
     * sends it.
     */
    String userId=null;
    /**
     * Selected photo effect, from 0 to pht.TOTAL_EFFECT; the effects screen steps it and wraps at
     * both ends. switchUrl declares a local of the same name, which hides this field there.
     */
    int type=0;
     javax.microedition.lcdui.TextField commentbox;
     TextField name;
     Command ok;
     Command back;
    Command ok2;
    Command back2;
   /**
    * Name and directory of the last saved image, filled by the save button on the submit screen.
    */
   String fileName = "";
    String finalRoot = "";
     /**
      * Full-size photo after changesize has fitted it to the screen; drawFullimage lays out the
      * counts and lines below its height.
      */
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
       /**
        * URL of the full-size photo from the enlarge reply. It is passed to switchUrl as surl for
        * the LOADFULLPHOTO request.
        */
       String fullphoto;
       /**
        * Reply text of any type-13 request (like, follow, unfollow, delete, comment). drawpopup
        * shows it, replacing "0" with the already-liked message.
        */
       String popup;
       String othericon;
       String followvalue;
       /**
        * Photo file name from the enlarge reply; the delete request sends it.
        */
       String phtname;

    // field variables
    int screenWidth = 240;
    /**
     * Layout uses these fixed values, not getWidth/getHeight, so every position and hit box
     * assumes a 240 x 320 display.
     */
    int screenHeight = 320;
    /**
     * Top-left of the white box around the profile picture; the picture is drawn 5 px inside it.
     */
    int proimgX = 7;
    int proimgY = 30;
    /**
     * Position of the keypad hand cursor on the profile screens. It starts over the first side
     * button at (120, 30) and is reset there by reset().
     */
    int myproX = screenWidth / 2;
    int myproY = 30;
    /**
     * Tops of the three side buttons as hit-tested. The buttons are drawn at +0, +10 and +20 (y
     * 30, 70 and 110), so the second and third hit boxes add the same offsets.
     */
    int myproY1 = 30;
    int myproY2 = 60;
    int myproY3 = 90;
    /**
     * Hand cursor on the Share screen: x stays 117, and y switches between 130 (camera) and 193
     * (gallery) with UP and DOWN.
     */
    int shareX = 117;
    int shareY = 130;
    /**
     * Hand cursor on the full-size photo screen: (190, 270) by default and after UP, (117, 305)
     * after DOWN.
     */
    int fullx=190;
    int fully=270;
    /**
     * Left margin of the five bottom-bar buttons; button k spans x from gapX + k * share width
     * over one share width.
     */
    int gapX = 18;
    /**
     * 290: the y the hand jumps to when it leaves the side buttons for the bottom bar.
     */
    int gapY =  screenHeight-30;
    int col = 2;
    /**
     * Comments per page on the comments screen (12). A longer list splits into page 1 (the first
     * 12) and page 2 (the rest).
     */
    int noc = 12;
    int row = 2;
    /**
     * Istart..Iend is the half-open range of list indices drawn on the current page. limit is how
     * far the thumbnail download chain goes before it stops and shows the page.
     */
    int Istart = 0;
    int Iend = 4;
    int limit = 4;
    /**
     * Running grid position used by createGridview while it assigns Imgx/Imgy.
     */
    int xx = 20;
    int yy = 30;
    /**
     * Hand position on the effect icons, as an offset: the hand is drawn at (X + 40, Y). Row one
     * is Y 254 and row two is Y 274, with X running from 0 to 150 in steps of 30.
     */
    int X = 0;
    int Y = 254;
    /**
     * feedx/feedy is where the hand is drawn on the list screens. checkx/checky is the probe point
     * that a key press tests with enlargeicon; the release copies it into feedx/feedy only if a
     * thumbnail was found there.
     */
    int feedx;
    int checkx;
    int feedy;
    int checky;
    /**
     * Hand on the submit screen: x 113, and y 112 for the upper button or 160 for the lower one.
     */
    int okx = 113;
    int oky = 112;
    
    
    /**
     * MIDlet shared by the singleton and the display calls. The constructor assigns it after the
     * helper objects have been created with m.
     */
    static MIDlet mid;

    /**
     * Freed by paint once the splash and start screens appear; no shown path returns to the logo
     * or splash state.
     */
    Image logo ;
    Image splashImage ;
   
    Image Bottombar ;
    Image Bottombar1 ;
    /**
     * Record store whose record 1 holds the user id. An empty store means the user has not
     * registered, which the start screen checks to choose between registration and login.
     */
    RecordStore setindex = null;
    Image title ;
    Image strip ;
    Image likeicon ;
    Image galleryicon ;
    Image cameraicon ;
    /**
     * Downloaded thumbnails rescaled to 80 x 80, indexed like the list arrays. Only entries below
     * limit are filled.
     */
    Image[] recimages;
    /**
     * Three frames of the loading animation, drawn side by side with growing spacing.
     */
    Image[] loadicon = new javax.microedition.lcdui.Image[3];
    /**
     * Logged-in user's id from the login reply, sent as user_id or com_user_id in most requests.
     * It is static, so it is shared with the class rather than one canvas.
     */
    static String myid;
    /**
     * Per-list parallel arrays: prefixes f, n, p and m are filled from the feeds, newest, popular
     * and my-photos replies, and entry i of each describes the same photo. datetime, imageurl and
     * recimages are shared by all lists and replaced by whichever list was parsed last.
     */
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
     
    /**
     * Parallel arrays from the comments reply: commentname[i] wrote commenttext[i].
     */
    String [] commenttext=null;
    String [] commentname=null;
    /**
     * Top-left of each thumbnail, set by createGridview. Items on different pages get the same
     * positions, so index 4 is drawn where index 0 was.
     */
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
    /**
     * Top-left corners of the Next and Back buttons, computed in the constructor. The page-up
     * variants are drawn one bottom-bar height plus 10 px higher.
     */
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
     * Request selectors used only by switchUrl. They repeat the values 1 and 2 of STATE_LOGO and
     * STATE_SPLASH, so putting them in currentState would show the logo or the splash screen.
     */
    static final int STATE_LOGIN = 1;
     static final int STATE_PROFILEPIC = 2;
     
     
     //others...
     Connectionclass CC;
    /**
     * Helper components created by the constructor, each given the MIDlet and this canvas.
     */
    Photoeffects pht;
    Gallery G;
    Parsing P;
    AFont AF;
    CameraCanvas camera;
    
    /*
     * constructor methods
     */
    Myclass(MIDlet m) throws RecordStoreException, IOException {
    
    // Full-screen mode gives the canvas the whole display, which the fixed 240 x 320 layout and
    // the self-drawn Back/Next buttons rely on.
    setFullScreenMode(true);
    // Opened (and created if absent) before anything else, because the start screen reads its
    // record count to choose between registration and login.
    setindex = RecordStore.openRecordStore("Myindex11", true);
    // The helpers receive m directly because the static mid is assigned only after them.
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
         // All the base images load together in the constructor. On a new instance Bottombar is
         // always null, so this block always runs.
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
            // Button positions come from how much narrower the bottom bar is than the screen: i is
            // the side margin. For example, a 240-wide bar gives i = 0, so Back sits at x 2 and
            // Next ends 2 px from the right edge, both 2 px above the bottom.
            int i = (screenWidth - Bottombar.getWidth()) / 2;
            startNextX = screenWidth - i - 2 - button.getWidth();
            startNextY = screenHeight - i - 2 - button.getHeight();
            startBackX = i + 2;
            startBackY = screenHeight - i - 2 - button.getHeight();
    }catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Twelve effect icons, one per slot on the effects screen (two rows of six). This field
     * initializer can throw IOException and runs before the constructor body, which is why the
     * constructor declares IOException.
     */
    Image[] icon = {Image.createImage("/0.png"), Image.createImage("/1.png"),
    Image.createImage("/2.png"), Image.createImage("/3.png"),
    Image.createImage("/4.png"), Image.createImage("/5.png"),
    Image.createImage("/6.png"), Image.createImage("/7.png"),
    Image.createImage("/8.png"), Image.createImage("/9.png"),
    Image.createImage("/10.png"), Image.createImage("/11.png")};
    /**
     * Title of the fetched-images screen, set by appendanyreceivedimage from previousstate just
     * before paint draws it.
     */
    String listtitle;
      
   private static Myclass my;

    /**
     * Creates the instance on the first call, using the static mid, and returns the same object
     * after that. synchronized stops two first calls from both constructing one. If construction
     * throws IOException, the trace is printed and null is returned.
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
	 if(this.getGameAction(Canvas.KEY_NUM0)==0 && this.getGameAction(Canvas.KEY_NUM1)==0 && this.getGameAction(Canvas.KEY_NUM2)==0 && this.getGameAction(Canvas.KEY_NUM3)==0 && this.getGameAction(Canvas.KEY_NUM4)==0 && this.getGameAction(Canvas.KEY_NUM5)==0 && this.getGameAction(Canvas.KEY_NUM6)==0 && this.getGameAction(Canvas.KEY_NUM7)==0 && this.getGameAction(Canvas.KEY_NUM8)==0 && this.getGameAction(Canvas.KEY_NUM9)==0)//no number key has a game action: QWERTY keyboard
          {
             querty=true;
          }
           else
          {
              querty=false;
          }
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
        
        
         // Presses only set highlight flags or move a cursor. The matching action runs in
         // keyReleased, against whatever state is current at release time.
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
             case STATE_SHARE:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this))//back
                {
                    backClick = true;
                }
                else if (keyCode == KeyEvent.getRightSoftkeyCode(this))//next
                {
                    nextClick = true;
                }
                // After the soft-key flags, the Share screen also passes the key on so UP/DOWN
                // move its hand and FIRE presses the button under it.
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
                // Profile navigation is all cursor-based: arrows move the hand and FIRE presses
                // where it points, handled in handleKeypressed.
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
                    // FIRE presses at the hand position, so the upper or lower button gets its
                    // highlight the same way a touch would.
                    pointerPressed(okx, oky);
                }
                else if (gameAction == Canvas.DOWN)//down
                {
                    // DOWN and UP switch the hand between the lower button (y 160) and the upper
                    // one (y 112); the hit boxes in pointerPressed must contain these points.
                    oky=160;
                }
                else if (gameAction == Canvas.UP)//up
                {
                    oky=112;
                }
                break;
                
            case STATE_SHOWNEWEST:
                // Same page conditions as keyReleased: Next only while images remain to download,
                // otherwise Back only off the first page. The pressed look then always matches the
                // action the release will take.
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
                // Here every page is already downloaded, so Next depends on pagenumber being below
                // pages rather than on remaining. Back is checked on its own, so both can be
                // active on a middle page.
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
            // Soft keys add a comment or go back; LEFT/RIGHT switch the comment page. These are
            // separate ifs, so one key can set more than one flag.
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
                
            case STATE_EFFECTS:
                // LEFT/RIGHT highlight the effect-step buttons; FIRE and the right soft key both
                // highlight OK.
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

    /**
     * Page of the comments screen: 1 shows the first noc comments, 2 the rest. Only the comments
     * handlers change it.
     */
    int commpage = 1;

    boolean Click3 = false;

    boolean Click4 = false;

    /**
     * Configuration table for the advertising agents. It is rebuilt before each agent is created,
     * because the two agents take different keys.
     */
    static Hashtable vservConfigHashTable;

    public void keyReleased(int keyCode) {  //  keyCode = Soft button Codes
        // The game action is looked up again here, not shared with keyPressed.
        int gameAction = getGameAction(keyCode); // game action mapped from the key code
        switch (currentState) {
            case STATE_SPLASH:
                // FIRE on the splash opens the help screen; help's right soft key then leads to
                // the start screen.
                if (gameAction == Canvas.FIRE) {
                    currentState = STATE_HELP;
                }
                break;
            case STATE_START:
                if (gameAction == Canvas.FIRE) {
                    try {
                        middleClick = false;
                        // An empty record store means there is no saved id, so the registration
                        // form is shown. Otherwise record 1 (the record store API numbers records
                        // from 1) holds the id, and login is requested.
                        if (setindex.getNumRecords() == 0) {
                            username();
                        } else {
                            byte[] record = setindex.getRecord(1);
                            userId = new String(record, 0, record.length);
                            CC.quit = false;
                            switchUrl(STATE_LOGIN, "");
                        }
                    } catch (RecordStoreNotOpenException ex) {
                        ex.printStackTrace();
                    } catch (InvalidRecordIDException ex1) {
                        ex1.printStackTrace();
                    } catch (RecordStoreException ex2) {
                        ex2.printStackTrace();
                    }
                } else if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    profileopened = false;
                    // profileopened is cleared so that Back on the exit prompt returns to the
                    // start screen.
                    currentState = STATE_ALERT;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    try {
                        if (setindex.getNumRecords() == 0) {
                            username();
                        } else {
                            byte[] record = setindex.getRecord(1);
                            userId = new String(record, 0, record.length);
                            CC.quit = false;
                            switchUrl(STATE_LOGIN, "");
                        }
                    } catch (RecordStoreNotOpenException ex) {
                        ex.printStackTrace();
                    } catch (InvalidRecordIDException ex1) {
                        ex1.printStackTrace();
                    } catch (RecordStoreException ex2) {
                        ex2.printStackTrace();
                    }
                }
                break;

            case STATE_LOADING:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    connecting = false;
                    // Clearing connecting is what actually leaves the loading screen: while it
                    // stays true, the run loop would force STATE_LOADING back within one tick.
                    CC.quit = true;
                    currentState = STATE_START;
                }
                break;

            case STATE_MYPROFILE:
                handleKeyreleased(currentState, gameAction);
                break;

            case STATE_CHANGEPIC:
                if (gameAction == Canvas.FIRE) {
                    middleClick = false;
                    // Change Pic sets photochange and photoCH before Share, so the upload-done
                    // screen later says the profile picture changed.
                    photochange = true;
                    photoCH = true;
                    currentState = STATE_SHARE;
                } else if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    currentState = STATE_MYPROFILE;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    photochange = true;
                    photoCH = true;
                    currentState = STATE_SHARE;
                }
                break;
            case STATE_ALERT:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

                    backClick = false;
                    // Back goes to state 5 after Exit from the profile menu, otherwise to state 3.
                    if (!profileopened) {
                        currentState = STATE_START;
                    } else {
                        currentState = STATE_MYPROFILE;
                    }
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;

                    // show the exit advertisements
                    vservConfigHashTable = new Hashtable();
                    vservConfigHashTable.put("analyticsName", "PHOTOPIA");
                    vservConfigHashTable.put("propId", "YOUR_PROP_ID");
                    VservAgent vservAgent = new VservAgent(mid, vservConfigHashTable);
                    vservAgent.showAtEnd();

                    vservConfigHashTable = new Hashtable();
                    vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
                    vservConfigHashTable.put("showAt", "both");
                    vservConfigHashTable.put("cancelLabel", "Continue");
                    vservConfigHashTable.put("viewMandatory_end", "true");
                    VSERV_BCI_CLASS_000 vserv_bci_class_000 = new VSERV_BCI_CLASS_000(mid, vservConfigHashTable);
                    vserv_bci_class_000.showAtEnd();
                }
                break;
            case STATE_SHARE:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    currentState = STATE_MYPROFILE;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    // The right soft key acts like releasing the hand at (shareX, shareY), so it
                    // opens the camera or the gallery depending on where UP/DOWN left the hand.
                    pointerReleased(shareX, shareY);
                }
                // Also runs for FIRE, so FIRE opens the button under the hand as well.
                handleKeyreleased(currentState, gameAction);

                break;
            case STATE_NODATA:
                backClick = false;
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    // otherfeed records that the empty list was another user's feed, so Back
                    // returns to that user's profile instead of the own profile.
                    if (!otherfeed) {
                        currentState = STATE_MYPROFILE;
                    } else {
                        currentState = STATE_SHOWOTHERPROF;
                    }
                }

                break;
            case STATE_SHOWFEEDS:
                // Next moves the page window forward by 4, takes Iend from limit (already advanced
                // by checkremaining) and requests the next thumbnail. Example with 6 items: after
                // page one limit is 6, so Next gives Istart 4, Iend 6 and downloads items 4 and 5.
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        Istart = Istart + 4;
                        Iend = limit;
                        switchUrl(STATE_CALLFEEDSIMAGES, "");
                        nextupClick = false;
                        pagenumber++;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                            // Back sends no request; it switches to the fetched-images screen over
                            // the previous four items. Inewend works out to the old Istart: Istart
                            // 4, Iend 6 gives Inewstart 0 and Inewend 4.
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            // The fetched-images screen needs to know which list's arrays and
                            // title to use.
                            previousstate = STATE_SHOWFEEDS;
                            currentState = STATE_SHOWFETCHEDIMAGES;
                            backupClick = false;
                            pagenumber--;
                        }
                    }
                }
                handleKeyreleased(currentState, gameAction);

                break;

            case STATE_SHOWNEWEST:
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        Istart = Istart + 4;
                        Iend = limit;
                        switchUrl(STATE_CALLNEWIMAGES, "");
                        nextupClick = false;
                        pagenumber++;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = STATE_SHOWNEWEST;
                            currentState = STATE_SHOWFETCHEDIMAGES;
                            backupClick = false;
                            pagenumber--;
                        }
                    }
                }
                handleKeyreleased(currentState, gameAction);

                break;

            case STATE_SHOWFETCHEDIMAGES:
                // Steps forward over thumbnails already downloaded: both bounds move by 4, and the
                // end is capped at limit. Example with 6 items on the first page (0..4): Next
                // gives 4..8, capped to 4..6.
                if (pages > 1 && pagenumber != pages) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        pagenumber++;
                        nextupClick = false;
                        Inewstart = Inewstart + 4;
                        Inewend = Inewend + 4;
                        if (limit <= Inewend) {
                            Inewend = limit;
                        }
                        Istart = Inewstart;
                        Iend = Inewend;
                    }
                }

                if (Inewstart != 0) {
                    if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                        // Back uses Istart/Iend, which this screen keeps equal to
                        // Inewstart/Inewend, so the step is the same as on the list screens.
                        Inewstart = Istart - 4;
                        Inewend = Iend - (Iend - Istart);
                        pagenumber--;
                        Istart = Inewstart;
                        Iend = Inewend;
                        backupClick = false;
                        currentState = STATE_SHOWFETCHEDIMAGES;
                    }
                }
                handleKeyreleased(currentState, gameAction);

                break;
            case STATE_SHOWPOPULAR:
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        nextupClick = false;
                        Istart = Istart + 4;
                        Iend = limit;
                        switchUrl(STATE_CALLPOPIMAGES, "");
                        pagenumber++;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = STATE_SHOWPOPULAR;
                            currentState = STATE_SHOWFETCHEDIMAGES;
                            backupClick = false;
                            pagenumber--;
                        }
                    }
                }
                handleKeyreleased(currentState, gameAction);

                break;
            case STATE_SHOWMYPHOTOS:
                if (pages > 1 && remaining != 0) {
                    if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                        nextupClick = false;
                        Istart = Istart + 4;
                        Iend = limit;
                        switchUrl(STATE_CALLMYIMAGES, "");
                        pagenumber++;
                    }
                } else {
                    if (Istart != 0) {
                        if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = STATE_SHOWMYPHOTOS;
                            currentState = STATE_SHOWFETCHEDIMAGES;
                            backupClick = false;
                            pagenumber--;
                        }
                    }
                }
                handleKeyreleased(currentState, gameAction);
                break;
            case STATE_FULLSIZEIMAGESCREEN:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {

                    backClick = false;
                    // Returns to whichever screen opened the photo, as recorded in lastState when
                    // the enlarge request was made.
                    currentState = lastState;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    nextClick = false;
                    // The right soft key on the full-size photo requests its comments (request
                    // type 16), whose reply opens the comments screen.
                    switchUrl(STATE_COMMENTS, "");
                }

                handleKeyreleased(currentState, gameAction);
                break;
            case STATE_POPUP:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    // followaction takes priority over mypics when choosing where back goes;
                    // it serves one Back.
                    if (followaction) {
                        followaction = false;
                        switchUrl(STATE_OTHERSPROF, "");
                    } else if (mypics) {
                        currentState = STATE_MYPROFILE;

                    } else {
                        currentState = STATE_FULLSIZEIMAGESCREEN;
                    }
                }
                break;
            case STATE_SHOWOTHERPROF:
                handleKeyreleased(currentState, gameAction);

                break;
            case STATE_SHOWCOMMENTS:
                if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    // Opens the comment form; commandAction sends the text and returns here.
                    Addcomment();
                }
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    currentState = STATE_FULLSIZEIMAGESCREEN;
                }
                // LEFT/RIGHT choose the comment page; drawshowcommentsscreen only reads commpage
                // when there are more than noc comments.
                if (gameAction == RIGHT) {
                    nextupClick = false;
                    commpage = 2;
                } else if (gameAction == LEFT) {
                    backupClick = false;
                    commpage = 1;
                }
                break;
            case STATE_ERROR:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    connecting = false;
                    // CC.quit is set and connecting is cleared, as for Back on the loading screen,
                    // before returning to the start screen.
                    CC.quit = true;
                    currentState = STATE_START;
                }
                break;
            case STATE_SNAP_LOADING:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    currentState = STATE_MYPROFILE;
                }
                break;
            case STATE_STOP:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    gotexp = false;
                    currentState = STATE_MYPROFILE;
                }
                break;
            case STATE_HELP:
                if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    currentState = STATE_START;
                }
                break;

            case STATE_EFFECTS: // photo effect selection
                // All strip highlights are cleared on any release, so no button stays drawn
                // pressed.
                Click1 = false;
                Click2 = false;
                Click3 = false;
                Click4 = false;


                // Each step moves the hand one icon (30 px); past x 150 it wraps to the start of
                // row two, and past the last effect both type and hand return to the first icon.
                // Example: type 5 at X 150 becomes type 6, X 180 > 150, so X 0 and Y 274.
                if (gameAction == RIGHT) {
                    type = type + 1;
                    this.X = X + 30;
                    if (X > 150) {
                        this.X = 0;
                        this.Y = 274;
                    }
                    if (type > pht.TOTAL_EFFECT) {
                        type = 0;
                        this.X = 0;
                        this.Y = 254;
                    }
                    pht.process();
                } else if (gameAction == LEFT) {
                    // Stepping left from the first icon of row two (X 0, Y 274) gives X -30, so
                    // the hand moves to the last icon of row one (X 150, Y 254). Below type 0 it
                    // wraps to the last effect and puts the hand at X 150 on row two.
                    Click1 = false;
                    type = type - 1;
                    X = X - 30;
                    if (X < 0 && Y == 274) {
                        this.X = 150;
                        this.Y = 254;
                    }
                    if (type < 0) {
                        type = pht.TOTAL_EFFECT;
                        this.X = 150;
                        this.Y = 274;
                    }
                    pht.process();
                } else if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    // While galleryback is set this left soft key is ignored; the flag is cleared
                    // at the end of this case.
                    if (!(galleryback)) {
                        homeClick = false;
                        currentState = STATE_MYPROFILE;

                    }
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {

                    okClick = false;
                    // The right soft key and FIRE both go to the submit screen, where the
                    // processed image can be uploaded or saved.
                    currentState = STATE_OK;

                } else if (gameAction == FIRE) {
                    okClick = false;
                    currentState = STATE_OK;
                }
                // Cleared on every release in this state, so the guard above suppresses one left
                // soft key at most.
                galleryback = false;
                break;
            case STATE_OK:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    currentState = STATE_EFFECTS;
                } else if (keyCode == KeyEvent.getRightSoftkeyCode(this)) {
                    nextClick = false;
                    // Next on the submit screen goes to the exit prompt.
                    currentState = STATE_ALERT;

                } else if (gameAction == FIRE) {
                    // FIRE releases at the hand, so the upper or lower button acts exactly as if
                    // it had been touched there.
                    pointerReleased(okx, oky);
                }
                break;
            case STATE_SAVED:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    currentState = STATE_OK;
                }
                break;
            case STATE_UPLOADED:
                if (keyCode == KeyEvent.getLeftSoftkeyCode(this)) {
                    backClick = false;
                    // Back re-runs the login request. Its reply reloads the profile data and
                    // picture and ends on the profile screen.
                    switchUrl(STATE_LOGIN, "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Touch presses only set highlight flags, and INDEX for thumbnail hits. pointerReleased
     * repeats the same hit tests to act, so any box changed here must also change there.
     */
    protected void pointerPressed(int x, int y) {
        switch (currentState) {
            case STATE_FULLSIZEIMAGESCREEN:
                // The Like button is centred horizontally on the same row as Next.
                if (x > (screenWidth - button.getWidth()) / 2 & x < (screenWidth - button.getWidth()) / 2 + button.getWidth()) {
                    if (y > startNextY && y < startNextY + button.getHeight()) {
                        likeClick = true;
                    }
                }

                // Back and Next share one helper that highlights whichever of the two is under the
                // point.
                leftrightclicked(x, y);
                // The owner-name or delete button sits 10 px left of Next and one bottom-bar
                // height above it.
                if (x > startNextX - 10 & x < startNextX - 10 + button.getWidth()) {
                    if (y > startNextY - Bottombar.getHeight() && y < startNextY - Bottombar.getHeight() + button.getHeight()) {
                        profileClick = true;
                    }
                }
                break;

            case STATE_SHOWCOMMENTS:

                leftrightclicked(x, y);
                if (x > startNextX && x < startNextX + button.getWidth()) {
                    if (y > startNextY && y < startNextY + button.getHeight()) {
                        nextClick = true;
                    }
                }
                // The box is 64 px wide starting at (240 - 64) / 3 = 58, so it spans x 58 to 122
                // just above the Next row.
                if (x > (screenWidth - 64) / 3 && x < ((screenWidth - 64) / 3) + 64) {
                    if (y > startNextY - 10 && y < strip.getHeight() + startNextY - 10) {
                        commentbackClick = true;
                    }
                }
                if (x > startNextX && x < startNextX + button.getWidth()) {
                    if (y > startNextY - Bottombar.getHeight() - 10 && y < startNextY - Bottombar.getHeight() - 10 + button.getHeight()) {
                        nextupClick = true;
                    }
                }

                break;
            case STATE_SHOWFETCHEDIMAGES:

                mainmenupressed(x, y);

                // Thumbnail hits are tested only from the fetched window's start; INDEX keeps the
                // hit for the release, which opens the photo.
                INDEX = enlargeicon(x, y, pagenumber, Inewstart, Inewend);
                if (INDEX >= 0) {
                    imageClick = true;
                }
                if (pages > 1 && pagenumber != pages) {
                    if (x > startNextX && x < startNextX + button.getWidth()) {
                        if (y > startNextY - Bottombar.getHeight() - 10 && y < startNextY - Bottombar.getHeight() - 10 + button.getHeight()) {
                            nextupClick = true;
                        }
                    }
                } else {
                    if (Inewstart != 0) {
                        if (x > startBackX && x < startBackX + button.getWidth()) {
                            if (y > startBackY - Bottombar.getHeight() - 10 && y < startBackY - Bottombar.getHeight() - 10 + button.getHeight()) {
                                backupClick = true;
                            }
                        }
                    }
                }

                break;
            case STATE_SHOWNEWEST:

                mainmenupressed(x, y);
                INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
                if (INDEX >= 0) {
                    imageClick = true;
                }
                if (pages > 1 && remaining != 0) {
                    if (x > startNextX && x < startNextX + button.getWidth()) {
                        if (y > startNextY - Bottombar.getHeight() - 10 && y < startNextY - Bottombar.getHeight() - 10 + button.getHeight()) {
                            nextupClick = true;
                        }
                    }
                } else {
                    if (Istart != 0) {
                        if (x > startBackX && x < startBackX + button.getWidth()) {
                            if (y > startBackY - Bottombar.getHeight() - 10 && y < startBackY - Bottombar.getHeight() - 10 + button.getHeight()) {
                                backupClick = true;
                            }
                        }
                    }
                }


                break;

            case STATE_SHOWFEEDS:

                mainmenupressed(x, y);

                INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
                if (INDEX >= 0) {
                    imageClick = true;
                }
                if (pages > 1 && remaining != 0) {
                    if (x > startNextX && x < startNextX + button.getWidth()) {
                        if (y > startNextY - Bottombar.getHeight() - 10 && y < startNextY - Bottombar.getHeight() - 10 + button.getHeight()) {
                            nextupClick = true;
                        }
                    }
                } else {
                    if (Istart != 0) {
                        if (x > startBackX && x < startBackX + button.getWidth()) {
                            if (y > startBackY - Bottombar.getHeight() - 10 && y < startBackY - Bottombar.getHeight() - 10 + button.getHeight()) {
                                backupClick = true;
                            }
                        }
                    }
                }

                break;
            case STATE_SHOWPOPULAR:

                mainmenupressed(x, y);
                INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
                if (INDEX >= 0) {
                    imageClick = true;
                }
                if (pages > 1 && remaining != 0) {
                    if (x > startNextX && x < startNextX + button.getWidth()) {
                        if (y > startNextY - Bottombar.getHeight() - 10 && y < startNextY - Bottombar.getHeight() - 10 + button.getHeight()) {
                            nextupClick = true;
                        }
                    }
                } else {
                    if (Istart != 0) {
                        if (x > startBackX && x < startBackX + button.getWidth()) {
                            if (y > startBackY - Bottombar.getHeight() - 10 && y < startBackY - Bottombar.getHeight() - 10 + button.getHeight()) {
                                backupClick = true;
                            }
                        }
                    }
                }

                break;
            case STATE_SHOWMYPHOTOS:

                mainmenupressed(x, y);
                INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
                if (INDEX >= 0) {
                    imageClick = true;
                    // Marks the selection as the user's own photo, which switches the full-size
                    // screen to Delete and routes popup Back to the profile.
                    mypics = true;
                }
                if (pages > 1 && remaining != 0) {
                    if (x > startNextX && x < startNextX + button.getWidth()) {
                        if (y > startNextY - Bottombar.getHeight() - 10 && y < startNextY - Bottombar.getHeight() - 10 + button.getHeight()) {
                            nextupClick = true;
                        }
                    }
                } else {
                    if (Istart != 0) {
                        if (x > startBackX && x < startBackX + button.getWidth()) {
                            if (y > startBackY - Bottombar.getHeight() - 10 && y < startBackY - Bottombar.getHeight() - 10 + button.getHeight()) {
                                backupClick = true;
                            }
                        }
                    }
                }

                break;

            case STATE_CHANGEPIC:
                leftrightclicked(x, y);
                middlebuttonclicked(x, y);
                break;

            case STATE_MYPROFILE:
                // While galleryback is set, this first press is ignored; pointerReleased clears
                // the flag.
                if (!galleryback) {
                    if (x > screenWidth / 2 && x < (screenWidth / 2) + myprobutton.getWidth()) {
                        if (y > myproY1 && y < myproY1 + myprobutton.getHeight()) {
                            INDEX = enlargeicon(x, y, pagenumber, Istart, Iend);
                            if (INDEX >= 0) {
                                imageClick = true;
                            }
                            myproClick1 = true;
                        }
                    }
                    if (x > screenWidth / 2 && x < (screenWidth / 2) + myprobutton.getWidth()) {
                        // The second and third buttons are drawn 10 and 20 px down; each hit box
                        // also takes the 10 px gap above its button.
                        if (y > myproY2 && y < myproY2 + myprobutton.getHeight() + 10) {
                            myproClick2 = true;
                        }
                    }


                    if (x > screenWidth / 2 && x < (screenWidth / 2) + myprobutton.getWidth()) {
                        if (y > myproY3 + 10 && y < myproY3 + myprobutton.getHeight() + 20) {
                            myproClick3 = true;
                        }

                    }



                    // Bottom-bar button k (in drawing order: 0 Share, 1 Feeds, 2 Newest, 3
                    // Popular, 4 Profile) spans x from gapX + k * share width and is centred
                    // vertically in the bar.
                    if (x > gapX && x < gapX + share.getWidth()) {
                        if (y > screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2 && y < (screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2) + share.getHeight()) {
                            shareClick = true;
                        }

                    }


                    if (x > gapX + share.getWidth() && x < gapX + share.getWidth() + share.getWidth()) {
                        if (y > screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2 && y < (screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2) + share.getHeight()) {
                            feedClick = true;
                        }

                    }

                    if (x > gapX + share.getWidth() * 2 && x < gapX + share.getWidth() * 2 + share.getWidth()) {
                        if (y > screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2 && y < (screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2) + share.getHeight()) {
                            NewClick = true;
                        }

                    }


                    if (x > gapX + share.getWidth() * 3 && x < gapX + share.getWidth() * 3 + share.getWidth()) {
                        if (y > screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2 && y < (screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2) + share.getHeight()) {
                            popClick = true;
                        }

                    }


                    if (x > gapX + share.getWidth() * 4 && x < gapX + share.getWidth() * 4 + share.getWidth()) {
                        if (y > screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2 && y < (screenHeight - Bottombar.getHeight() + (Bottombar.getHeight() - share.getHeight()) / 2) + share.getHeight()) {
                            myproClick = true;
                        }

                    }
                }
                break;
            case STATE_ALERT:
                leftrightclicked(x, y);
                break;
            case STATE_SHARE:
                leftrightclicked(x, y);
                // The camera button is a tenth of the screen (32 px) above centre and the gallery
                // button 32 px below, matching drawsharescreen.
                if (x > (screenWidth - myprobutton.getWidth()) / 2 && x < ((screenWidth - myprobutton.getWidth()) / 2) + myprobutton.getWidth()) {
                    if (y > (screenHeight - myprobutton.getHeight()) / 2 - (screenHeight / 10) && y < ((screenHeight - myprobutton.getHeight()) / 2 - (screenHeight / 10)) + myprobutton.getHeight()) {
                        cameraClick = true;
                    }
                }
                if (x > (screenWidth - myprobutton.getWidth()) / 2 && x < ((screenWidth - myprobutton.getWidth()) / 2) + myprobutton.getWidth()) {
                    if (y > (screenHeight - myprobutton.getHeight()) / 2 + (screenHeight / 10) && y < ((screenHeight - myprobutton.getHeight()) / 2 + (screenHeight / 10)) + myprobutton.getHeight()) {
                        GalleryClick = true;
                    }
                }
                break;
            case STATE_NODATA:
                leftrightclicked(x, y);
                break;
            case STATE_POPUP:
                leftrightclicked(x, y);
                break;
            case STATE_SNAP_LOADING:
                leftrightclicked(x, y);
                break;
            case STATE_STOP:
                leftrightclicked(x, y);
                break;
            case STATE_ERROR:
                leftrightclicked(x, y);
                break;
            case STATE_SPLASH:
                // A touch anywhere on the splash opens the help screen on press, without waiting
                // for the release.
                if (x > 0 && x < screenWidth) {
                    if (y > 0 && y < screenHeight) {
                        currentState = STATE_HELP;
                    }
                }
                break;
            case STATE_START:
                leftrightclicked(x, y);
                middlebuttonclicked(x, y);
                break;
            case STATE_LOADING:
                leftrightclicked(x, y);
                break;
            case STATE_HELP:
                if (x > 0 && x < screenWidth) {
                    if (y > 0 && y < screenHeight) {
                        leftrightclicked(x, y);

                    }
                }
                break;
            case STATE_SHOWOTHERPROF:
                mainmenupressed(x, y);
                if (x > screenWidth / 2 && x < (screenWidth / 2) + myprobutton.getWidth()) {
                    if (y > myproY1 && y < myproY1 + myprobutton.getHeight()) {
                        myproClick1 = true;

                    }
                }
                // The follow button has a hit box only while fl is 0 or 1, i.e. while it is drawn.
                if (fl < 2) {
                    if (x > screenWidth / 2 && x < (screenWidth / 2) + myprobutton.getWidth()) {
                        if (y > myproY2 && y < myproY2 + myprobutton.getHeight() + 10) {
                            myproClick2 = true;
                        }
                    }
                }

                break;

            case STATE_OK:
                // Boxes are tested in order with inclusive bounds, and break leaves the switch at
                // the first hit, so at most one flag is set.
                if (x >= startBackX && x <= startBackX + button.getWidth()) {
                    if (y >= startBackY && y <= startBackY + button.getHeight()) {
                        backClick = true;
                        break;
                    }
                }
                if (x >= startNextX && x <= startNextX + button.getWidth()) {
                    if (y >= startNextY && y <= startNextY + button.getHeight()) {
                        nextClick = true;
                        break;
                    }
                }
                if (x >= (screenWidth - myprobutton.getWidth()) / 2 && x <= myprobutton.getWidth() + (screenWidth - myprobutton.getWidth()) / 2) {
                    // Upper button at a third of the free height, lower one at half. With a
                    // 40-px-high button, for example, they start at y 93 and 140, which contain
                    // the hand's 112 and 160.
                    if (y >= (screenHeight - myprobutton.getHeight()) / 3 && y <= myprobutton.getHeight() + (screenHeight - myprobutton.getHeight()) / 3) {
                        Click3 = true;
                        break;
                    }
                }
                if (x >= (screenWidth - myprobutton.getWidth()) / 2 && x <= myprobutton.getWidth() + (screenWidth - myprobutton.getWidth()) / 2) {
                    if (y >= (screenHeight - myprobutton.getHeight()) / 2 && y <= myprobutton.getHeight() + (screenHeight - myprobutton.getHeight()) / 2) {
                        Click4 = true;
                        break;
                    }
                }
                break;

            case STATE_EFFECTS:
                // Strip buttons lie along the bottom, 5 px below the strip's top: 0..39
                // (previous), 48..87 (OK), from screenWidth - 87 = 153 (home), and from
                // screenWidth - 39 = 201 (next).
                if (x >= 48 && x <= 87) {
                    if (y >= screenHeight - strip.getHeight() + 5 && y <= screenHeight) {
                        okClick = true;
                        break;
                    }
                }
                if (x >= screenWidth - 117 + 30 && x <= 39 + screenWidth - 117 + 30) {
                    if (y >= screenHeight - strip.getHeight() + 5 && y <= screenHeight) {
                        homeClick = true;
                        break;
                    }
                }

                if (x >= screenWidth - 39 && x <= screenWidth) {
                    if (y >= screenHeight - strip.getHeight() + 5 && y <= screenHeight) {
                        Click2 = true;
                        break;
                    }
                }
                if (x >= 0 && x <= 39) {
                    if (y >= screenHeight - strip.getHeight() + 5 && y <= screenHeight) {
                        Click1 = true;
                    }
                }
                break;

            case STATE_SAVED:
                leftrightclicked(x, y);
                break;
            case STATE_UPLOADED:
                leftrightclicked(x, y);
                break;
        }
    }

    protected void pointerReleased(int x, int y) {
        switch (currentState) {
        case STATE_START:
            // Next, like the middle Login button, either opens registration when the store is
            // empty or sends the login request with the saved id.
            if(((x>startNextX)&(x<(startNextX+button.getWidth()))) & ((y>startNextY)&(y<(startNextY+button.getHeight())))){
                try {
                    nextClick = false;
                    if (setindex.getNumRecords() == 0) {
                        username();
                    } else {
                        try {
                            byte[] record = setindex.getRecord(1);
                            userId = new String(record, 0, record.length);
                            CC.quit = false;
                            switchUrl(STATE_LOGIN, "");
                        } catch (RecordStoreNotOpenException e) {
                            e.printStackTrace();
                        } catch (InvalidRecordIDException e) {
                            e.printStackTrace();
                        } catch (RecordStoreException ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (RecordStoreNotOpenException e) {
                    e.printStackTrace();
                }
            }

            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                            .getHeight())))) {
                backClick = false;
                profileopened = false;
                // profileopened is cleared so the exit prompt's Back returns to the start screen.
                currentState = STATE_ALERT;

            }
            if (((x > (screenWidth - myprobutton.getWidth()) / 2) & (x < (myprobutton
                    .getWidth() + (screenWidth - myprobutton.getWidth()) / 2)))
                    & ((y > (screenHeight - myprobutton.getHeight()) / 2) & (y < (myprobutton
                            .getHeight() + (screenHeight - myprobutton
                            .getHeight()) / 2)))) {
                middleClick = false;
                try {
                    if (setindex.getNumRecords() == 0) {
                        username();
                    } else {
                        try {
                            byte[] record = setindex.getRecord(1);
                            userId = new String(record, 0, record.length);
                        } catch (RecordStoreNotOpenException e) {
                            e.printStackTrace();
                        } catch (InvalidRecordIDException e) {
                            e.printStackTrace();
                        } catch (RecordStoreException ex) {
                            ex.printStackTrace();
                        }
                        CC.quit = false;
                        switchUrl(STATE_LOGIN, "");
                    }
                } catch (RecordStoreNotOpenException e) {
                    e.printStackTrace();
                }
            }
            break;
        case STATE_LOADING:
            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                            .getHeight())))) {
                backClick = false;
                connecting = false;
                CC.quit=true;
                // connecting must be cleared here, or run would force the loading screen back on
                // the next tick.
                currentState = STATE_START;
            }
            
            break;
        case STATE_MYPROFILE:
            // All profile highlights are cleared first, so the screen redraws unpressed whatever
            // the release hits.
            myproClick1 = false;
            myproClick2 = false;
            myproClick3 = false;
            shareClick = false;
            feedClick = false;
            NewClick = false;
            popClick = false;
            myproClick = false;
            imageClick = false;
            if(!galleryback){
               if ((x > screenWidth / 2)
                    & (x < (screenWidth / 2) + myprobutton.getWidth())
                    & (y > myproY1) & (y < (myproY1 + myprobutton.getHeight()))) {

                // reset() rewinds paging, the hand and the added counts, so the new list starts on
                // page 1.
                reset();
                switchUrl(STATE_MYPICS, "");
            }
            // The second and third rows are drawn 10 and 20 px down; each also takes the 10 px gap
            // above it, so the two rows do not overlap.
            if ((x > screenWidth / 2)
                    & (x < (screenWidth / 2) + myprobutton.getWidth())
                    & (y > myproY2)
                    & (y < (myproY2 + myprobutton.getHeight()) + 10)) {
                photochange = true;
                currentState = STATE_CHANGEPIC;

            }
            if((x > screenWidth / 2)
                    & (x < (screenWidth / 2) + myprobutton.getWidth())
                    & (y > myproY3 + 10)
                    & (y < (myproY3 + myprobutton.getHeight()) + 20)) {

                // Marks the exit prompt as opened from the profile, so its Back returns here.
                profileopened = true;
                currentState = STATE_ALERT;
            }
            if (x > gapX
                    & x < gapX + share.getWidth()
                    & y > (screenHeight - Bottombar.getHeight())
                            + (Bottombar.getHeight() - share.getHeight()) / 2
                    & y < (screenHeight - Bottombar.getHeight())
                            + (Bottombar.getHeight() - share.getHeight()) / 2
                            + share.getHeight()) {
                // Share from the bottom bar is a plain upload, so photoCH is cleared and the done
                // screen says the image was uploaded.
                photochange = false;
                photoCH = false;
                currentState = STATE_SHARE;
            }
            if (x > gapX + share.getWidth()
                    & x < gapX + share.getWidth() + share.getWidth()
                    & y > (screenHeight - Bottombar.getHeight())
                            + (Bottombar.getHeight() - share.getHeight()) / 2
                    & y < (screenHeight - Bottombar.getHeight())
                            + (Bottombar.getHeight() - share.getHeight()) / 2
                            + share.getHeight()) {
                reset();
                // othersfeeds false makes the feeds request use myid.
                othersfeeds = false;
                switchUrl(STATE_FEEDS, "");
            }
            if (x > gapX + share.getWidth() * 2
                    & x < gapX + share.getWidth() * 2 + share.getWidth()
                    & y > (screenHeight - Bottombar.getHeight())
                            + (Bottombar.getHeight() - share.getHeight()) / 2
                    & y < (screenHeight - Bottombar.getHeight())
                            + (Bottombar.getHeight() - share.getHeight()) / 2
                            + share.getHeight()) {
                reset();
                switchUrl(STATE_NEWEST, "");
            }
            if (x > gapX + share.getWidth() * 3
                    & x < gapX + share.getWidth() * 3 + share.getWidth()
                    & y > (screenHeight - Bottombar.getHeight())
                            + (Bottombar.getHeight() - share.getHeight()) / 2
                    & y < (screenHeight - Bottombar.getHeight())
                            + (Bottombar.getHeight() - share.getHeight()) / 2
                            + share.getHeight()) {
                reset();
                switchUrl(STATE_POPULAR, "");
            }

            if (x > gapX + share.getWidth() * 4
                    & x < gapX + share.getWidth() * 4 + share.getWidth()
                    & y > (screenHeight - Bottombar.getHeight())
                            + (Bottombar.getHeight() - share.getHeight()) / 2
                    & y < (screenHeight - Bottombar.getHeight())
                            + (Bottombar.getHeight() - share.getHeight()) / 2
                            + share.getHeight()) {
                    reset();
                    // The Profile button reloads the own profile through the login request.
                    switchUrl(STATE_LOGIN, "");
                
            }
            }

            // Cleared on every profile release, so galleryback blocks only one touch.
            galleryback = false;
            break;
        case STATE_CHANGEPIC:
            if (((x > startNextX) & (x < (startNextX + button.getWidth())))
                    & ((y > startNextY) & (y < (startNextY + button
                            .getHeight())))) {
                nextClick = false;
                // Same effect as the middle Change Pic button: Share follows with photoCH set.
                photochange = true;
                photoCH = true;
                currentState = STATE_SHARE;
            }
            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                            .getHeight())))) {
                backClick = false;
                currentState = STATE_MYPROFILE;

            }
            if (((x > (screenWidth - myprobutton.getWidth()) / 2) & (x < (myprobutton
                    .getWidth() + (screenWidth - myprobutton.getWidth()) / 2)))
                    & ((y > (screenHeight - myprobutton.getHeight()) / 2) & (y < (myprobutton
                            .getHeight() + (screenHeight - myprobutton
                            .getHeight()) / 2)))) {
                middleClick = false;
                photochange = true;
                photoCH = true;
                currentState = STATE_SHARE;
            }
            break;
        case STATE_ALERT:
            if (((x > startNextX) & (x < (startNextX + button.getWidth())))
                    & ((y > startNextY) & (y < (startNextY + button
                            .getHeight())))) {
                // The exit advertisements are shown as on the keypad path; return skips the Back
                // test below.
                nextClick = false;
                ////Vserv 
                vservConfigHashTable = new Hashtable();
                vservConfigHashTable.put("analyticsName", "PHOTOPIA");
                vservConfigHashTable.put("propId", "YOUR_PROP_ID");
                VservAgent vservAgent = new VservAgent(mid,
                        vservConfigHashTable);
                vservAgent.showAtEnd();
                vservConfigHashTable = new Hashtable();
                vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
                vservConfigHashTable.put("showAt", "both");
                vservConfigHashTable.put("cancelLabel", "Continue");
                vservConfigHashTable.put("viewMandatory_end", "true");
                VSERV_BCI_CLASS_000 vserv_bci_class_000 = new VSERV_BCI_CLASS_000(
                        mid, vservConfigHashTable);
                vserv_bci_class_000.showAtEnd();
                return;
            }

            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                            .getHeight())))) {
                backClick = false;
                // profileopened marks entry from the menu of state 5, so Back returns there; entry
                // from state 3 clears it, and Back goes to state 3.
                if (!profileopened) {
                    currentState = STATE_START;
                } else {
                    currentState = STATE_MYPROFILE;
                }

            }
            break;
        case STATE_SHARE:
            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                            .getHeight())))) {
                backClick = false;
                currentState = STATE_MYPROFILE;
            }
            if (((x > (screenWidth - myprobutton.getWidth()) / 2) & (x < ((screenWidth - myprobutton
                    .getWidth()) / 2) + myprobutton.getWidth()))
                    & ((y > ((screenHeight - myprobutton.getHeight()) / 2)
                            - screenHeight / 10) & (y < (((screenHeight - myprobutton
                            .getHeight()) / 2)
                            - screenHeight / 10 + myprobutton.getHeight())))) {
                cameraClick = false;
                // The camera canvas becomes current and is started; STATE_VIDEO keeps this canvas
                // inert meanwhile.
                Display.getDisplay(mid).setCurrent(camera);
                camera.StartPlayer();
                currentState = STATE_VIDEO;

            }

            if (((x > (screenWidth - myprobutton.getWidth()) / 2) & (x < ((screenWidth - myprobutton
                    .getWidth()) / 2) + myprobutton.getWidth()))
                    & ((y > ((screenHeight - myprobutton.getHeight()) / 2)
                            + screenHeight / 10) & (y < (((screenHeight - myprobutton
                            .getHeight()) / 2)
                            + screenHeight / 10 + myprobutton.getHeight())))) {
                GalleryClick = false;
                // Control passes to another displayable; this canvas stays in STATE_VIDEO, which
                // no handler or paint case acts on.
                Display.getDisplay(mid).setCurrent(G);
                G.path = null;
                G.showFiles();
                currentState = STATE_VIDEO;
            }

            break;
        case STATE_NODATA:
            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                            .getHeight())))) {
                backClick = false;
                if (!otherfeed) {
                    currentState = STATE_MYPROFILE;
                } else {
                    currentState = STATE_SHOWOTHERPROF;
                }
            }
            break;
        case STATE_SHOWFEEDS:
            mainmenureleased(x, y);
            // INDEX comes from the press; a valid value opens that photo, recording this list for
            // Back and for the array choice in later requests.
            if (INDEX >= 0) {
                lastState = STATE_SHOWFEEDS;
                currentENLARGE = STATE_CALLFEEDENLARGEDATA;
                switchUrl(STATE_ENLARGE, "");
                imageClick = true;
            }
            // Same page stepping as keyReleased, tested against the page-up buttons above the
            // bottom bar.
            if ((pages > 1) && (remaining != 0)) {
                if (((x > startNextX) & (x < (startNextX + button.getWidth())))) {
                    if (((y > startNextY - Bottombar.getHeight() - 10) & (y < ((startNextY
                            - Bottombar.getHeight() - 10) + button.getHeight())))) {
                        Istart = (Istart + 4);
                        Iend = limit;
                        switchUrl(STATE_CALLFEEDSIMAGES, "");
                        nextupClick = false;
                        pagenumber++;
                    }
                }
            } else if (Istart != 0) {
                if ((x > startBackX) & (x < (startBackX + button.getWidth()))) {
                    if ((y > startBackY - Bottombar.getHeight() - 10)
                            & (y < ((startBackY - Bottombar.getHeight() - 10) + button
                                    .getHeight()))) {
                        Inewstart = (Istart - 4);
                        Inewend = Iend - (Iend - Istart);
                        Istart = Inewstart;
                        Iend = Inewend;
                        previousstate = STATE_SHOWFEEDS;
                        currentState = STATE_SHOWFETCHEDIMAGES;
                        backupClick = false;
                        pagenumber--;

                    }
                }
            }

            break;
        case STATE_ERROR:

            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                            .getHeight())))) {
                backClick = false;
                connecting=false;
                CC.quit=true;
                currentState = STATE_START;
            }
            break;
            
        case STATE_SHOWNEWEST:
            mainmenureleased(x, y);
            if (INDEX >= 0) {
                lastState = STATE_SHOWNEWEST;
                currentENLARGE = STATE_CALLNEWENLARGEDATA;
                switchUrl(STATE_ENLARGE, "");
                imageClick = true;
            }
            if ((pages > 1) && (remaining != 0)) {

                if (((x > startNextX) & (x < (startNextX + button.getWidth())))) {
                    if (((y > startNextY - Bottombar.getHeight() - 10) & (y < ((startNextY
                            - Bottombar.getHeight() - 10) + button.getHeight())))) {
                        Istart = (Istart + 4);
                        Iend = limit;
                        switchUrl(STATE_CALLNEWIMAGES, "");
                        nextupClick = false;
                        pagenumber++;
                    }
                }
            } else if (Istart != 0) {
                if ((x > startBackX) & (x < (startBackX + button.getWidth()))) {
                    if ((y > startBackY - Bottombar.getHeight() - 10)
                            & (y < ((startBackY - Bottombar.getHeight() - 10) + button
                                    .getHeight()))) {
                        Inewstart = (Istart - 4);
                        Inewend = Iend - (Iend - Istart);
                        Istart = Inewstart;
                        Iend = Inewend;
                        previousstate = STATE_SHOWNEWEST;
                        currentState = STATE_SHOWFETCHEDIMAGES;
                        backupClick = false;
                        pagenumber--;

                    }
                }
            }
            break;
        case STATE_SHOWFETCHEDIMAGES:
            mainmenureleased(x, y);
            if (INDEX >= 0) {
                // On the fetched-images screen, the list being redisplayed decides which arrays
                // the enlarge request reads; Back from the photo then returns to this screen.
                switch (previousstate) {
                    case STATE_SHOWFEEDS:
                        lastState = STATE_SHOWFETCHEDIMAGES;
                        currentENLARGE = STATE_CALLFEEDENLARGEDATA;
                        switchUrl(STATE_ENLARGE, "");
                        imageClick = true;
                        break;
                    case STATE_SHOWNEWEST:
                        lastState = STATE_SHOWFETCHEDIMAGES;
                        currentENLARGE = STATE_CALLNEWENLARGEDATA;
                        switchUrl(STATE_ENLARGE, "");
                        imageClick = true;
                        break;
                    case STATE_SHOWPOPULAR:
                        lastState = STATE_SHOWFETCHEDIMAGES;
                        currentENLARGE = STATE_CALLPOPENLARGEDATA;
                        switchUrl(STATE_ENLARGE, "");
                        imageClick = true;
                        break;
                    case STATE_SHOWMYPHOTOS:
                        lastState = STATE_SHOWFETCHEDIMAGES;
                        currentENLARGE = STATE_CALLMYENLARGEDATA;
                        switchUrl(STATE_ENLARGE, "");
                        imageClick = true;
                        break;
                }
            }
            
            // Moves forward over downloaded thumbnails only; Inewend is capped at limit so the
            // last page can hold fewer than four.
            if ((pages > 1) && (pagenumber != pages)) {

                if ((x > startNextX) & (x < (startNextX + button.getWidth()))) {
                    if ((y > startNextY - Bottombar.getHeight() - 10)
                            & (y < ((startNextY - Bottombar.getHeight() - 10) + button
                                    .getHeight()))) {
                        pagenumber++;
                        nextupClick = false;
                        Inewstart = (Inewstart + 4);
                        Inewend = (Inewend + 4);
                        if (limit <= Inewend) {
                            Inewend = limit;
                        }
                        Istart = Inewstart;
                        Iend = Inewend;
                    }
                }
            }
            if (Inewstart != 0) {
                if ((x > startBackX) & (x < (startBackX + button.getWidth()))) {
                    if ((y > startBackY - Bottombar.getHeight() - 10)
                            & (y < ((startBackY - Bottombar.getHeight() - 10) + button
                                    .getHeight()))) {
                        Inewstart = (Istart - 4);
                        Inewend = Iend - (Iend - Istart);
                        pagenumber--;
                        Istart = Inewstart;
                        Iend = Inewend;
                        backupClick = false;
                        currentState = STATE_SHOWFETCHEDIMAGES;

                    }
                }
            }
            break;
        case STATE_SHOWPOPULAR:
            mainmenureleased(x, y);
            if (INDEX >= 0) {
                lastState = STATE_SHOWPOPULAR;
                currentENLARGE = STATE_CALLPOPENLARGEDATA;
                switchUrl(STATE_ENLARGE, "");
                imageClick = true;
            }
            if ((pages > 1) && (remaining != 0)) {
                if (((x > startNextX) & (x < (startNextX + button.getWidth())))) {
                    if (((y > startNextY - Bottombar.getHeight() - 10) & (y < ((startNextY
                            - Bottombar.getHeight() - 10) + button.getHeight())))) {
                        nextupClick = false;
                        Istart = (Istart + 4);
                        Iend = limit;
                        switchUrl(STATE_CALLPOPIMAGES, "");
                        pagenumber++;
                    }
                }
            } else if (Istart != 0) {
                if ((x > startBackX) & (x < (startBackX + button.getWidth()))) {
                    if ((y > startBackY - Bottombar.getHeight() - 10)
                            & (y < ((startBackY - Bottombar.getHeight() - 10) + button
                                    .getHeight()))) {
                        Inewstart = (Istart - 4);
                        Inewend = Iend - (Iend - Istart);
                        Istart = Inewstart;
                        Iend = Inewend;
                        previousstate = STATE_SHOWPOPULAR;
                        currentState = STATE_SHOWFETCHEDIMAGES;
                        backupClick = false;
                        pagenumber--;
                    }
                }
            }
            break;
        case STATE_SHOWMYPHOTOS:
            mainmenureleased(x, y);
            if (INDEX >= 0) {
                lastState = STATE_SHOWMYPHOTOS;
                currentENLARGE = STATE_CALLMYENLARGEDATA;
                switchUrl(STATE_ENLARGE, "");
                imageClick = true;
            }
            if ((pages > 1) && (remaining != 0)) {

                if (((x > startNextX) & (x < (startNextX + button.getWidth())))) {
                    if (((y > startNextY - Bottombar.getHeight() - 10) & (y < ((startNextY
                            - Bottombar.getHeight() - 10) + button.getHeight())))) {
                        nextupClick = false;
                        Istart = (Istart + 4);
                        Iend = limit;
                        switchUrl(STATE_CALLMYIMAGES, "");
                        pagenumber++;
                    }
                }
            }
            if (Istart != 0) {
                if ((x > startBackX) & (x < (startBackX + button.getWidth()))) {
                    if ((y > startBackY - Bottombar.getHeight() - 10)
                            & (y < ((startBackY - Bottombar.getHeight() - 10) + button
                                    .getHeight()))) {
                        Inewstart = (Istart - 4);
                        Inewend = Iend - (Iend - Istart);
                        Istart = Inewstart;
                        Iend = Inewend;
                        previousstate = STATE_SHOWMYPHOTOS;
                        currentState = STATE_SHOWFETCHEDIMAGES;
                        backupClick = false;
                        pagenumber--;
                    }
                }
            }
            break;
        case STATE_FULLSIZEIMAGESCREEN:
            if (((x > (screenWidth - button.getWidth()) / 2) & (x < ((screenWidth - button
                    .getWidth()) / 2) + button.getWidth()))
                    & ((y > startNextY) & (y < (startNextY + button.getHeight())))) {
                // The Like request is type 13, so its reply opens the popup. followaction is
                // cleared so Back from that popup returns to the photo.
                likeClick = false;
                followaction = false;
                switchUrl(STATE_LIKE, "");
            }
            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                            .getHeight())))) {
                backClick = false;
                currentState = lastState;
            }
            if (((x > startNextX) & (x < (startNextX + button.getWidth())))
                    & ((y > startNextY) & (y < (startNextY + button
                            .getHeight())))) {
                nextClick = false;

                switchUrl(STATE_COMMENTS, "");
            }
            if (((x > startNextX - 10) & (x < ((startNextX - 10) + button
                    .getWidth())))
                    & ((y > startNextY - Bottombar.getHeight()) & (y < ((startNextY
                            - Bottombar.getHeight()) + button.getHeight())))) {
                profileClick = false;
                // The same button deletes the user's own photo, or opens the owner's profile for
                // other lists.
                if (!mypics) {
                    switchUrl(STATE_OTHERSPROF, "");
                } else {
                    switchUrl(STATE_DELETE, "");
                }
            }
            break;
        case STATE_POPUP:
            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                            .getHeight())))) {
                backClick = false;
                // When followaction was set in state 34, Back repeats request 32; otherwise mypics
                // chooses between state 5 and state 29. The flag serves one Back.
                if (followaction) {
                    followaction = false;
                    switchUrl(STATE_OTHERSPROF, "");
                } else if (mypics) {
                    currentState = STATE_MYPROFILE;
                } else {
                    currentState = STATE_FULLSIZEIMAGESCREEN;
                }

            }
            break;
        case STATE_SHOWOTHERPROF:
            myproClick1 = false;
            myproClick2 = false;

            mainmenureleased(x, y);

            if ((x > screenWidth / 2)
                    & (x < (screenWidth / 2) + myprobutton.getWidth())
                    & (y> myproY1)
                            & (y < (myproY1 + myprobutton.getHeight()))) {

                // The other profile's Feeds button: reset() rewinds paging, and othersfeeds makes
                // switchUrl use that user's id.
                reset();
                othersfeeds = true;
                switchUrl(STATE_FEEDS, "");
            }

            // followaction makes Back on the resulting popup re-request this profile, so the
            // button shows the new follow state. fl 0 follows and 1 unfollows.
            if (fl < 2 & (x> screenWidth / 2)
                    & (x < (screenWidth / 2) + myprobutton.getWidth())
                    & (y > myproY2)
                    & (y < (myproY2 + myprobutton.getHeight()) + 10)) {

                followaction = true;
                if (fl == 0) {

                    switchUrl(STATE_FOLLOW, "");

                } else if (fl == 1) {
                    switchUrl(STATE_UNFOLLOW, "");
                }

            }

            break;
        case STATE_SHOWCOMMENTS:
            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                            .getHeight())))) {
                backClick = false;

                currentState = STATE_FULLSIZEIMAGESCREEN;

            }

            if (((x > startNextX) & (x < (startNextX + button.getWidth())))
                    & ((y > startNextY) & (y < (startNextY + button
                            .getHeight())))) {
                nextClick = false;

                Addcomment();
            }
            // The page-up buttons switch comment pages; their boxes are the Next/Back boxes moved
            // up one bar height plus 10 px.
            if (((x > startNextX) & (x < (startNextX + button.getWidth())))
                    & ((y > (startNextY - Bottombar.getHeight() - 10)) & (y < ((startNextY
                            - Bottombar.getHeight() - 10) + button.getHeight())))) {
                nextupClick = false;
                commpage = 2;
            }
            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > (startBackY - Bottombar.getHeight() - 10)) & (y < ((startBackY
                            - Bottombar.getHeight() - 10) + button.getHeight())))) {
                backupClick = false;
                commpage = 1;
            }

            break;
        case STATE_SNAP_LOADING:
            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                            .getHeight())))) {
                backClick = false;
                currentState = STATE_MYPROFILE;
            }
            break;
        case STATE_STOP:
            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                            .getHeight())))) {
                backClick = false;
                gotexp = false;
                currentState = STATE_MYPROFILE;
            }
            break;
        case STATE_HELP:
            if (((x > startNextX)) & ((x < (startNextX + button.getWidth())))
                    & ((y > startNextY) & (y < ((startNextY) + button
                            .getHeight())))) {
                nextClick = false;
                currentState = STATE_START;
            }

            break;
        case STATE_EFFECTS:
            Click1 = false;
            Click2 = false;
            Click3 = false;
            Click4 = false;

            // Same stepping and wrapping as the keypad path in keyReleased.
            if ((x >= (screenWidth - 39)) & (x <= screenWidth)
                    & (y >= (screenHeight - strip.getHeight() + 5))
                    & (y <= screenHeight)) {
                type++;
                X = X + 30;
                if (X > 150) {
                    X = 0;
                    Y = 274;
                }
                if (type > pht.TOTAL_EFFECT)
                {
                    type = 0;
                    X = 0;
                    Y = 254;
                }
                pht.process();
            }
            if ((x >= 48) & (x <= 87)
                    & (y >= (screenHeight - strip.getHeight() + 5))
                    & (y <= screenHeight)) {
                okClick = false;
                currentState = STATE_OK;
            }

            if (((x >= (screenWidth - 117 + 30)))
                    & (x <= (screenWidth - 117 + 30 + 39))
                    & (y >= (screenHeight - strip.getHeight() + 5))
                    & (y <= screenHeight)) {
                homeClick = false;
                currentState = STATE_MYPROFILE;
            }
            if (((x >= 0)) & ((x <= 39))
                    & ((y >= (screenHeight - strip.getHeight() + 5)))
                    & ((y <= screenHeight))) {
                Click1 = false;
                type--;

                X = X - 30;
                if (X < 0 && Y == 274) {
                    X = 150;
                    Y = 254;
                }
                if (type < 0) {
                    type = pht.TOTAL_EFFECT;
                    X = 150;
                    Y = 274;
                }
                pht.process();
            }
            // backupload is set on every release on this screen and cleared when the upload button
            // is used.
            backupload=true;
            break;
        case STATE_OK:
            Click3 = false;
            Click4 = false;
            if (((x >= startBackX)) & (x <= (startBackX + button.getWidth()))
                    & (y >= startBackY) & (y <= (startBackY + button.getHeight()))) {
                backClick = false;
                currentState = STATE_EFFECTS;
            } else if (((x >= startNextX))
                    & (x <= (startNextX + button.getWidth()))
                    & (y >= startNextY) & (y <= (startNextY + button
                    .getHeight()))) {
                nextClick = false;
                currentState = STATE_ALERT;
            } else if ((((x >= (screenWidth - myprobutton.getWidth()) / 2)) & (x <= (myprobutton
                    .getWidth() + (screenWidth - myprobutton.getWidth()) / 2)))
                    & ((y >= (screenHeight - myprobutton.getHeight()) / 3) & (y <= (myprobutton
                            .getHeight() + (screenHeight - myprobutton
                            .getHeight()) / 3)))) {
                // connecting makes run show the loading screen until connecting is cleared again.
                connecting = true;
                pht.startFacebookUpload();
                backupload=false;
            }else if ((((x >= (screenWidth - myprobutton.getWidth()) / 2)) & (x <= (myprobutton
                    .getWidth() + (screenWidth - myprobutton.getWidth()) / 2)))
                    & ((y >= (screenHeight - myprobutton.getHeight()) / 2) & (y <= (myprobutton
                    .getHeight() + (screenHeight - myprobutton
                    .getHeight()) / 2)))) {
                try {
                    // nextElement throws if the device lists no file roots; the catch below turns
                    // that into staying on this screen.
                    FileSystemRegistry.listRoots().nextElement().toString();
                    // Standard file-connection property giving the URL of the photos directory; it
                    // can be null on devices that do not define it.
                    String path = System.getProperty("fileconn.dir.photos");
                    Random rnd = new Random();
                    finalRoot = path;
                    // Example: nextInt() returning 123456789 gives 12345, so the name is the fixed
                    // prefix followed by 12345.
                    fileName = ("Photopia_") + ((Math.abs(rnd.nextInt())) / 10000);
                    // The saved screen only when the file was written; a failed write stays here.
                    if (pht.saveImage(path, fileName))
                        currentState = STATE_SAVED;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        case STATE_SAVED:
            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                    .getHeight())))) {
                backClick = false;
                currentState = STATE_OK;
            }
            break;
        case STATE_UPLOADED:
            if (((x > startBackX) & (x < (startBackX + button.getWidth())))
                    & ((y > startBackY) & (y < (startBackY + button
                    .getHeight())))) {
                backClick = false;
                switchUrl(STATE_LOGIN, "");
            }
            break;
        }
    }

    /**
     * Each case draws a whole screen. run calls repaint every 80 ms, so animations such as the
     * loading icons advance one step per paint, and state changes made by handlers appear on the
     * next paint.
     */
    protected void paint(Graphics g) {



        switch (currentState) {
            case STATE_LOGO:
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                g.drawImage(logo, (screenWidth - logo.getWidth()) / 2, (screenHeight - logo.getHeight()) / 2, 0);

                break;

            case STATE_SPLASH:

                // logo is released once the splash is shown, and splashImage once the start screen
                // is shown, so the images can be collected.
                logo = null;

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                g.drawImage(splashImage, 0, 0, 0);



                break;

            case STATE_START:

                splashImage = null;
                g.setColor(52, 98, 130);//Color of the screen.
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);

                g.setColor(255, 255, 255);
                Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f);
                if (!middleClick) {
                    g.drawImage(myprobutton, (screenWidth - myprobutton.getWidth()) / 2, (screenHeight - myprobutton.getHeight()) / 2, 0);
                } else {
                    g.drawImage(myprobuttonpress, (screenWidth - myprobutton.getWidth()) / 2, (screenHeight - myprobutton.getHeight()) / 2, 0);
                }


                // The label is centred using AF's width for the same text and placed 8 px into the
                // button.
                g.drawString("Login", (screenWidth - AF.stringWidth("Login", 1)) / 2, (screenHeight - myprobutton.getHeight()) / 2 + 8, 0);
                drawsmallbotttombar(g);
                drawNextbutton(g);
                // strip holds small labels side by side. drawRegion cuts the 27-px slice starting
                // at x 85 and centres it on the Next button, 2 px below the vertical centre.
                g.drawRegion(strip, 85, 0, 27, strip.getHeight(), 0, startNextX + (button.getWidth() - 27) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);
                drawBackbutton(g);
                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);


                break;


            case STATE_LOADING:
                // The offset advances by 12 on each paint and wraps to 0 once past the screen
                // width, which gives the moving loading icons.
                if (loadx > screenWidth) {
                    loadx = 0;

                } else {
                    loadx = loadx + 12;
                }
                drawtitle(g);
                drawloadingimage(g);

                drawsmallbotttombar(g);
                drawBackbutton(g);

                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                break;


            case STATE_MYPROFILE:
                drawbackground(g);
                drawtitle(g);
                g.setColor(255, 255, 255);
                Font f1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f1);
                g.drawString("My Profile", (screenWidth - AF.stringWidth("My Profile", 1)) / 2 - 2, 5, 0);

                drawbotttombar(g);
                drawsidebutton(g);
                drawbottombuttons(g);

                if (!touch || touch) {
                    g.drawImage(hand, myproX + (myprobutton.getWidth() - hand.getWidth()) / 2, myproY + 5 + (myprobutton.getHeight() - hand.getHeight()) / 2, 0);
                }

                break;


            case STATE_CHANGEPIC:
                g.setColor(52, 98, 130);//Color of the screen.
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);
                g.setColor(255, 255, 255);
                Font f3 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f3);
                g.drawString("Edit Profile", (screenWidth - AF.stringWidth("Edit Profile", 1)) / 2 - 2, 5, 0);
                if (!middleClick) {
                    g.drawImage(myprobutton, (screenWidth - myprobutton.getWidth()) / 2, (screenHeight - myprobutton.getHeight()) / 2, 0);
                } else {
                    g.drawImage(myprobuttonpress, (screenWidth - myprobutton.getWidth()) / 2, (screenHeight - myprobutton.getHeight()) / 2, 0);
                }
                g.drawString("Change Pic", (screenWidth - AF.stringWidth("Change Pic", 1)) / 2, (screenHeight - myprobutton.getHeight()) / 2 + 10, 0);
                drawsmallbotttombar(g);
                drawNextbutton(g);
                g.drawRegion(strip, 85, 0, 27, strip.getHeight(), 0, startNextX + (button.getWidth() - 27) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);
                drawBackbutton(g);
                g.drawRegion(strip, 115, 0, 26, strip.getHeight(), 0, startBackX + (button.getWidth() - 26) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                break;



            case STATE_ALERT:
                drawAlert(g);


                drawtitle(g);
                drawsmallbotttombar(g);
                drawNextbutton(g);
                g.drawRegion(strip, 147, 0, 16, strip.getHeight(), 0, startNextX + (button.getWidth() - 16) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);
                drawBackbutton(g);
                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);


                break;



            case STATE_SHARE:
                drawsharescreen(g);
                drawtitle(g);
                g.setColor(255, 255, 255);
                Font f6 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f6);
                g.drawString("Share", (screenWidth - AF.stringWidth("Share", 1)) / 2, 5, 0);
                drawsmallbotttombar(g);


                if (!touch || touch) {
                    g.drawImage(hand, shareX, shareY, 0);
                }

                if (!touch || touch) {
                    drawNextbutton(g);
                    g.drawRegion(strip, 85, 0, 27, strip.getHeight(), 0, startNextX + (button.getWidth() - 27) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                }
                drawBackbutton(g);
                g.drawRegion(strip, 115, 0, 26, strip.getHeight(), 0, startBackX + (button.getWidth() - 26) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);



                break;

            case STATE_NODATA:
                drawNodata(g);
                drawtitle(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);
                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                break;

            case STATE_SHOWFEEDS:

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);

                g.setColor(255, 255, 255);
                Font f9 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f9);
                g.drawString("Feeds", (screenWidth - AF.stringWidth("Feeds", 1)) / 2, 3, 0);
                // The selection frame is drawn before the thumbnails, so each image covers the
                // inside of its frame and only the edges show.
                fillbox(imageClick, g);
                appendfeedsimages(g, Istart, Iend);

                if ((pages > 1) && (remaining != 0)) {

                    drawUPNextbutton(g);

                }

                if (Istart != 0) {

                    drawUPBackbutton(g);

                }

                drawbotttombar(g);
                drawbottombuttons(g);

                if (!touch || touch) {
                    g.drawImage(hand, feedx, feedy, 0);
                }


                break;



            case STATE_SHOWNEWEST:  //Drawing the Newest top strip

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);

                g.setColor(255, 255, 255);
                Font f16 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f16);
                g.drawString("Newest", (screenWidth - AF.stringWidth("Newest", 1)) / 2, 5, 0);

                fillbox(imageClick, g);
                appendnewestimages(g, Istart, Iend);

                if ((pages > 1) && (remaining != 0)) {

                    drawUPNextbutton(g);

                }

                if (Istart != 0) {

                    drawUPBackbutton(g);

                }

                drawbotttombar(g);
                drawbottombuttons(g);

                if (!touch || touch) {
                    g.drawImage(hand, feedx, feedy, 0);
                }




                break;

            case STATE_SHOWFETCHEDIMAGES:

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);

                fillbox(imageClick, g);



                // Thumbnails are drawn from the fetched bounds, not from Istart/Iend.
                appendanyreceivedimage(g, previousstate, Inewstart, Inewend);



                g.setColor(255, 255, 255);
                Font f77 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f77);
                // The title text comes from listtitle and is drawn after the images so it sits over
                // them.
                g.drawString(listtitle, (screenWidth - AF.stringWidth(listtitle, 1)) / 2, 10, 0);

                if ((pages > 1) && (pagenumber != pages)) {

                    drawUPNextbutton(g);

                }
                if (Inewstart != 0) {

                    drawUPBackbutton(g);

                }

                drawbotttombar(g);
                drawbottombuttons(g);

                if (!touch || touch) {
                    g.drawImage(hand, feedx, feedy, 0);
                }

                break;


            case STATE_SHOWPOPULAR:    //drawing the Popular top strip

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);

                g.setColor(255, 255, 255);
                Font f18 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f18);
                g.drawString("Popular", (screenWidth - AF.stringWidth("Popular", 1)) / 2, 5, 0);

                fillbox(imageClick, g);
                appendpopularimages(g, Istart, Iend);

                if ((pages > 1) && (remaining != 0)) {

                    drawUPNextbutton(g);

                }

                if (Istart != 0) {

                    drawUPBackbutton(g);

                }

                drawbotttombar(g);
                drawbottombuttons(g);

                if (!touch || touch) {
                    g.drawImage(hand, feedx, feedy, 0);
                }

                break;


            case STATE_SHOWMYPHOTOS:        //show myphotos screen
                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                drawtitle(g);

                g.setColor(255, 255, 255);
                Font f20 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f20);
                g.drawString("My Photos", (screenWidth - AF.stringWidth("My Photos", 1)) / 2, 5, 0);

                fillbox(imageClick, g);
                appendmyimages(g, Istart, Iend);

                if ((pages > 1) && (remaining != 0)) {

                    drawUPNextbutton(g);

                }

                if (Istart != 0) {

                    drawUPBackbutton(g);

                }

                drawbotttombar(g);
                drawbottombuttons(g);

                if (!touch || touch) {
                    g.drawImage(hand, feedx, feedy, 0);
                }

                break;


            case STATE_FULLSIZEIMAGESCREEN:  //Full Image screen

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);

                drawFullimage(g);
                // Own photos get the delete button in place of the owner-name button.
                if (!mypics) {
                    drawprofileopenbutton(g);
                } else {
                    drawdeletepicbutton(g);
                }
                drawsmallbotttombar(g);
                drawBackbutton(g);
                drawLikebutton(g);
                drawcommentbutton(g);
                g.drawRegion(strip, 115, 0, 26, strip.getHeight(), 0, startBackX + (button.getWidth() - 26) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                if (!touch || touch) {
                    g.drawImage(hand, fullx, fully, 0);
                }

                break;


            case STATE_POPUP:
                drawpopup(g, popup);
                drawtitle(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);
                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                break;

            case STATE_SHOWOTHERPROF:
                drawotherprofbackground(g);
                drawothertitle(g);
                drawbotttombar(g);
                drawotherprofsidebutton(g);
                drawbottombuttons(g);
                // The thumbnail highlight is dropped whenever the other profile is painted, so
                // returning to a list does not show the old selection frame.
                imageClick = false;


                if (!touch || touch) {
                    g.drawImage(hand, myproX + (myprobutton.getWidth() - hand.getWidth()) / 2, myproY + 5 + (myprobutton.getHeight() - hand.getHeight()) / 2, 0);
                }
                break;


            case STATE_SHOWCOMMENTS:
                Font f38 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
                g.setFont(f38);

                drawshowcommentsscreen(g);
                drawtitle(g);
                g.setColor(255, 255, 255);

                g.drawString("Comments", (screenWidth - AF.stringWidth("Comments", 1)) / 2, 5, 0);
                drawsmallbotttombar(g);
                drawBackbutton(g);
                // The comments screen places the Back label 5 px below the strip's top instead of
                // centring it on the button.
                g.drawRegion(strip, 115, 0, 26, strip.getHeight(), 0, startBackX + (button.getWidth() - 26) / 2, 5 + screenHeight - strip.getHeight(), 0);
                drawcommentbutton(g);



                break;


            case STATE_ERROR:
                drawerror(g);
                drawtitle(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);


                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, screenHeight - strip.getHeight() + 5, 0);

                break;

            case STATE_SNAP_LOADING:
                drawtitle(g);
                drawloading1image(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);





                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, 4 + screenHeight - strip.getHeight(), 0);
                break;


            case STATE_STOP://Stop State

                drawstop(g);
                drawtitle(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);

                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, screenHeight - strip.getHeight(), 0);
                break;


            case STATE_HELP:
                g.setColor(52, 98, 130);//Color of the screen.
                g.fillRect(0, 0, screenWidth, screenHeight);
                g.drawImage(help, (screenWidth - help.getWidth()) / 2, (0), 0);
                drawsmallbotttombar(g);
                drawNextbutton(g);
                g.drawRegion(strip, 85, 0, 27, strip.getHeight(), 0, startNextX + (button.getWidth() - 27) / 2, startNextY + 2 + (button.getHeight() - strip.getHeight()) / 2, 0);

                break;


            case STATE_EFFECTS:

                createeffectscreen(g);



                break;

            case STATE_IMAGE_LOADING:

                g.setColor(255, 255, 255);
                g.fillRect(0, 0, screenWidth, screenHeight);
                break;

            case STATE_OK:
                createsubmitscreen(g);
                if (!touch || touch) {
                    g.drawImage(hand, okx, oky, 0);
                }
                break;

            case STATE_SAVED:
                drawtitle(g);
                drawsavescreen(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);
                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, 5 + screenHeight - strip.getHeight(), 0);

                break;

            case STATE_UPLOADED:
                drawtitle(g);
                drawsuploadedscreen(g);
                drawsmallbotttombar(g);
                drawBackbutton(g);
                g.drawRegion(strip, 193, 0, 20, strip.getHeight(), 0, startBackX + (button.getWidth() - 20) / 2, 5 + screenHeight - strip.getHeight(), 0);

                break;




        }
    }

    /**
     * rescales the image to width x height size
     */
    private Image rescaleImage(Image image, int width, int height) {
        // Nearest-neighbour scaling, one destination pixel at a time: the clip is set to pixel (x,
        // y) and the source is drawn offset so that source pixel (x*sml/width, y*smh/height) lands
        // there. Example: a 160-wide source scaled to 80 maps x 10 to source x 20 by drawing at
        // -10. This takes width * height draws, 6400 for an 80 x 80 thumbnail.
        int sml = image.getWidth();
        int smh = image.getHeight();
        Image i = Image.createImage(width, height);
        Graphics g = i.getGraphics();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                g.setClip(x, y, 1, 1);
                int dx = x * sml / width;
                int dy = y * smh / height;
                g.drawImage(image, x - dx, y - dy, Graphics.LEFT | Graphics.TOP);
            }
        }
        // createImage(i) returns an immutable copy of the mutable scratch image.
        return Image.createImage(i);
    }

    private void drawtitle(Graphics g) {
        g.drawImage(title, 0, 0, 0);
    }

    private void drawbotttombar(Graphics g) {
        g.drawImage(Bottombar, 0, screenHeight - Bottombar.getHeight(), 0);
    }

    private void drawsmallbotttombar(Graphics g) {
        g.drawImage(Bottombar1, 0, screenHeight - Bottombar1.getHeight(), 0);
    }

    private void drawbackground(Graphics g) {

        g.setColor(187, 209, 220);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(29, 120, 187);
        // The top third plus 50 px gets the darker band behind the picture and side buttons; the
        // stat rows drawn later start below it.
        g.fillRect(0, 0, screenWidth, screenHeight / 3 + 50);

        g.setColor(255, 255, 255);
        g.fillRect(proimgX, proimgY, profileimage.getWidth() + 10, profileimage.getHeight() + 10);
        g.setColor(0, 0, 0);
        g.drawRect(proimgX, proimgY, profileimage.getWidth() + 10, profileimage.getHeight() + 10);
        g.drawImage(profileimage, proimgX + 5, proimgY + 5, 0);


        // The user name is drawn under the picture box, 15 px below the picture.
        stringwidth = AF.stringWidth(myusername, 0);
        AF.drawString(g, myusername, (proimgX + profileimage.getWidth() + 10 - stringwidth) / 2, proimgY + profileimage.getHeight() + 15, 0, 0);

    }

    private void drawNextbutton(Graphics g) {
        if (nextClick) {
            g.drawImage(buttonpress, startNextX, startNextY, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(button, startNextX, startNextY, Graphics.TOP | Graphics.LEFT);
        }
    }

    private void drawUPNextbutton(Graphics g) {
        if (nextupClick) {
            g.drawImage(buttonpress, startNextX, startNextY - Bottombar.getHeight() - 10, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(button, startNextX, startNextY - Bottombar.getHeight() - 10, Graphics.TOP | Graphics.LEFT);
        }
        // The label slice sits 2 px lower than the button's top plus half the height difference,
        // like the other Next labels.
        g.drawRegion(strip, 85, 0, 27, strip.getHeight(), 0, startNextX + (button.getWidth() - 27) / 2, startNextY - Bottombar.getHeight() - 8 + (button.getHeight() - strip.getHeight()) / 2, 0);
    }

    /**
     * Image that the effects work on, set by setFace. run copies its pixels once currentState
     * reaches 47 (image loading).
     */
    Image face = null;

    /**
     * data holds face's ARGB pixels as read; renderedData is the buffer createeffectscreen draws.
     */
    int[] renderedData, data;

    public void drawBackbutton(Graphics g) {
        if (backClick) {
            g.drawImage(buttonpress, startBackX, startBackY, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(button, startBackX, startBackY, Graphics.TOP | Graphics.LEFT);
        }
    }

    private void drawloadingimage(Graphics g) {

        g.setColor(52, 98, 130);

        g.fillRect(0, 0, screenWidth, screenHeight);

        stringwidth = AF.stringWidth(wait, 1);

        g.setColor(255, 255, 255);

        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

        g.setFont(f);
        g.drawString(wait, (screenWidth) >> 1, (screenHeight / 2) - 10, Graphics.BASELINE | Graphics.HCENTER);

        // loadx only takes multiples of 12, so this is true on every frame. The icons spread out
        // as loadx grows: at loadx 120 they sit at x 150, 160 and 180.
        if (loadx % 2 == 0) {

            g.drawImage(loadicon[2], loadx + (loadx) / 4, screenHeight / 2 + 20, 0);
            g.drawImage(loadicon[1], loadx + (loadx) / 3, screenHeight / 2 + 20, 0);
            g.drawImage(loadicon[0], loadx + (loadx) / 2, screenHeight / 2 + 20, 0);

        }
    }

    /**
     * Animation and state loop: every 80 ms it forces the loading screen while connecting, moves
     * from logo to splash after 800 ms, converts face when the image-loading state is reached, and
     * calls repaint. Any exception shows the closing advertisements and ends the loop.
     */
    public void run() {
        while ((!appEnd)) {
            if (connecting) {
                // Forcing the state here on each tick means any state set while connecting is true
                // lasts less than 80 ms; the response handlers clear connecting before setting
                // their screen.
                currentState = STATE_LOADING;
            }

            if (currentState == STATE_LOGO) {
                try {
                    // The logo stays up for 800 ms plus one 80 ms tick before the splash replaces
                    // it.
                    Thread.sleep(800);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                currentState = STATE_SPLASH;
            }
            try {
                if (currentState == STATE_IMAGE_LOADING) {
                    // Nothing happens until setFace supplies an image; the screen stays blank
                    // white meanwhile.
                    if (face != null) {
                        data = new int[face.getWidth() * face.getHeight()];
                        renderedData = new int[face.getWidth() * face.getHeight()];

                        face.getRGB(data, 0,
                                face.getWidth(), 0, 0,
                                face.getWidth(),
                                face.getHeight());
                        // renderedData starts as an exact copy, leaving data untouched as the
                        // original pixels.
                        for (int i = 0; i < (face.getWidth() * face.getHeight()); i++) {
                            renderedData[i] = data[i];
                        }
                        currentState = STATE_EFFECTS;
                    }
                }
                Thread.sleep(80);

                repaint();

            } catch (Exception e) {
                // on any error, show the closing ads and leave the loop
                Myclass.vservConfigHashTable = new Hashtable();
                Myclass.vservConfigHashTable.put("analyticsName", "PHOTOPIA");
                Myclass.vservConfigHashTable.put("propId", "YOUR_PROP_ID");
                new VservAgent(mid, Myclass.vservConfigHashTable).showAtEnd();
                Myclass.vservConfigHashTable = new Hashtable();
                Myclass.vservConfigHashTable.put("appId_end", "YOUR_APP_ID");
                Myclass.vservConfigHashTable.put("showAt", "both");
                Myclass.vservConfigHashTable.put("cancelLabel", "Continue");
                Myclass.vservConfigHashTable.put("viewMandatory_end", "true");
                new VSERV_BCI_CLASS_000(Myclass.mid,
                        Myclass.vservConfigHashTable).showAtEnd();
                return;
            }
        }

    }

    String str_commnt = null;

    String user;

    /**
     * Handles both text forms. The comment form's OK sends only non-empty text; the registration
     * form's OK either requests registration or, for an empty name, returns to the start screen.
     */
    public void commandAction(Command c, Displayable d) {

        if (d == form1) {
            if (c == back) {
                Display.getDisplay(mid).setCurrent(this);
                currentState = STATE_SHOWCOMMENTS;
            }
            if (c == ok) {
                str_commnt = commentbox.getString();
                // The box is cleared now, so the reused form opens empty next time.
                commentbox.setString("");
                if (str_commnt.length() > 0) {
                    // addcmnt makes the full-size screen show the new comment in its count at
                    // once.
                    addcmnt = 1;
                    // Encoded before it is added to the query string, where spaces and & would
                    // otherwise break the URL.
                    str_commnt = encodeParam(str_commnt);
                    Display.getDisplay(mid).setCurrent(this);
                    switchUrl(STATE_ADDCOMMENT, "");
                }
            }
        }

        if (d == form2) {
            if (c == ok2) {
                user = name.getString();

                // An empty name sends nothing and returns to the start screen.
                if (user.length() == 0) {
                    currentState = STATE_START;
                } else {
                    user = encodeParam(user);
                    switchUrl(STATE_REGISTRATION, "");
                }
                // The canvas becomes current again after either branch; while the registration
                // request runs, connecting keeps the loading screen up.
                Display.getDisplay(mid).setCurrent(this);

            }
            if (c == back2) {
                Display.getDisplay(mid).setCurrent(this);
                currentState = STATE_START;
            }
        }

    }

    // percent-encodes a value for use as a query parameter
    private static String encodeParam(String s) {
        // Encodes the UTF-8 bytes, keeping unreserved characters (letters, digits, - _ . ~) and
        // writing every other byte as %XY in upper-case hex. Example: a space becomes %20, and é
        // (UTF-8 bytes C3 A9) becomes %C3%A9.
        byte[] bytes;
        try {
            bytes = s.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Falls back to the platform default encoding if UTF-8 is not supported.
            bytes = s.getBytes();
        }
        String hex = "0123456789ABCDEF";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed; masking gives 0..255, so bytes from 0x80 do not go negative
            // and c >> 4 stays a valid index into hex.
            int c = bytes[i] & 0xFF;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '_' || c == '.' || c == '~') {
                sb.append((char) c);
            } else {
                sb.append('%');
                sb.append(hex.charAt(c >> 4));
                sb.append(hex.charAt(c & 0x0F));
            }
        }
        return sb.toString();
    }

    // replaces the first occurrence of oldStr in inString with newStr
    public static String replace(String oldStr, String newStr, String inString) {
        // Only the first occurrence is replaced. Example: replace("a", "b", "banana") gives
        // "bbnana"; when oldStr is absent, inString is returned unchanged.
        int start = inString.indexOf(oldStr);
        if (start == -1) {
            return inString;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(inString.substring(0, start));
        sb.append(newStr);
        sb.append(inString.substring(start + oldStr.length()));
        return sb.toString();
    }

    // builds the request for the given state and starts the connection
    private void switchUrl(int STATE, String surl) {
        // connecting is set before any request is built, so the next tick of run shows the loading
        // screen.
        connecting = true;
        CC.quit = false;
        // The Server-URL application property is concatenated directly with the query text, so its
        // value must end where a parameter may follow, for example with a question mark.
        String str = null, url = null, baseurl = mid.getAppProperty("Server-URL");
        // This local hides the effect-type field; it is only the request type passed on to
        // CC.CreateConnection.
        int type = 0;

        switch (STATE) {
            case STATE_LOGIN:
                try {
                    // Login always rereads record 1 of the store, even right after registration
                    // has written it.
                    byte[] b = setindex.getRecord(1);
                    userId = new String(b, 0, b.length);
                } catch (RecordStoreNotOpenException ex) {
                    ex.printStackTrace();
                } catch (InvalidRecordIDException ex) {
                    ex.printStackTrace();
                } catch (RecordStoreException ex) {
                    ex.printStackTrace();
                }
                url = baseurl + "screentype=2&user_id=" + userId;
                type = 1;
                CC.CreateConnection(url, type);

                break;
            case STATE_PROFILEPIC:
                // An empty surl sends no request for the image-download selectors.
                if (surl.length() != 0) {
                    url = surl;
                    type = 2;
                    CC.CreateConnection(url, type);
                }
                break;

            case STATE_FEEDS:
                // For another user's feed, the owner's id comes from the array of the list the
                // photo was opened from. otherfeed lets an empty reply's Back return to that
                // profile.
                if (othersfeeds) {
                    switch (currentENLARGE) {
                        case STATE_CALLFEEDENLARGEDATA:
                            url = baseurl + "screentype=10&user_id=" + fuserid[INDEX];
                            type = 3;
                            CC.CreateConnection(url, type);
                            otherfeed = true;
                            break;
                        case STATE_CALLNEWENLARGEDATA:
                            url = baseurl + "screentype=10&user_id=" + nuserid[INDEX];
                            type = 3;
                            CC.CreateConnection(url, type);
                            otherfeed = true;

                            break;
                        case STATE_CALLPOPENLARGEDATA:
                            url = baseurl + "screentype=10&user_id=" + puserid[INDEX];
                            type = 3;
                            CC.CreateConnection(url, type);
                            otherfeed = true;
                            break;
                    }
                } else {
                    url = baseurl + "screentype=10&user_id=" + myid;
                    type = 3;
                    CC.CreateConnection(url, type);
                    otherfeed = false;
                }
                break;
            case STATE_NEWEST:
                type = 5;
                url = baseurl + "screentype=9";
                CC.CreateConnection(url, type);
                break;
            case STATE_POPULAR:
                type = 7;
                url = baseurl + "screentype=8";
                CC.CreateConnection(url, type);
                break;
            case STATE_CALLFEEDSIMAGES:
                type = 4;
                // imageindex is the next item to fetch. fetchparseddata increments it and calls
                // back here until the page or the whole list is complete.
                CC.CreateConnection(imageurl[imageindex], type);
                break;
            case STATE_CALLNEWIMAGES:
                type = 6;
                CC.CreateConnection(imageurl[imageindex], type);
                break;
            case STATE_CALLPOPIMAGES:
                type = 8;
                CC.CreateConnection(imageurl[imageindex], type);
                break;
            case STATE_MYPICS:
                type = 9;
                url = baseurl + "screentype=22&user_id=" + myid;
                CC.CreateConnection(url, type);
                break;
            case STATE_CALLMYIMAGES:
                type = 10;
                CC.CreateConnection(imageurl[imageindex], type);
                break;
            // All four enlarge variants are type 11; they differ only in which list's user and
            // photo id are sent. For own photos, myid is the owner.
            case STATE_ENLARGE:
                type = 11;
                switch (currentENLARGE) {
                    case STATE_CALLMYENLARGEDATA:
                        url = baseurl + "screentype=13&user_id=" + myid + "&photo_id=" + mphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLFEEDENLARGEDATA:
                        url = baseurl + "screentype=13&user_id=" + fuserid[INDEX] + "&photo_id=" + fphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLNEWENLARGEDATA:
                        url = baseurl + "screentype=13&user_id=" + nuserid[INDEX] + "&photo_id=" + nphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLPOPENLARGEDATA:
                        url = baseurl + "screentype=13&user_id=" + puserid[INDEX] + "&photo_id=" + pphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }
                break;
            // The URL comes whole from the enlarge reply's fullphoto field.
            case LOADFULLPHOTO:
                type = 12;
                if (surl.length() != 0) {
                    CC.CreateConnection(surl, type);
                }
                break;
            case STATE_LIKE:
                // Like, follow, unfollow, delete and add-comment all use type 13, so each reply
                // ends on the same popup screen.
                type = 13;
                switch (currentENLARGE) {
                    case STATE_CALLMYENLARGEDATA:
                        url = baseurl + "screentype=5" + "&user_id=" + myid + "&photo_id=" + mphtid[INDEX] + "&com_user_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLFEEDENLARGEDATA:
                        url = baseurl + "screentype=5" + "&user_id=" + fuserid[INDEX] + "&photo_id=" + fphtid[INDEX] + "&com_user_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLNEWENLARGEDATA:
                        url = baseurl + "screentype=5" + "&user_id=" + nuserid[INDEX] + "&photo_id=" + nphtid[INDEX] + "&com_user_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLPOPENLARGEDATA:
                        url = baseurl + "screentype=5" + "&user_id=" + puserid[INDEX] + "&photo_id=" + pphtid[INDEX] + "&com_user_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                }
                break;

            case STATE_OTHERSPROF:
                type = 14;
                switch (currentENLARGE) {
                    case STATE_CALLFEEDENLARGEDATA:
                        url = baseurl + "screentype=15&user_id=" + myid + "&com_user_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;

                    case STATE_CALLNEWENLARGEDATA:
                        url = baseurl + "screentype=15&user_id=" + myid + "&com_user_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLPOPENLARGEDATA:
                        url = baseurl + "screentype=15&user_id=" + myid + "&com_user_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }

                break;
            case STATE_OTHERPROFIMAGE:
                type = 15;
                if (surl.length() != 0) {
                    CC.CreateConnection(surl, type);
                }
                break;

            case STATE_FOLLOW:
//                {Follow}
                type = 13;
                switch (currentENLARGE) {
                    case STATE_CALLFEEDENLARGEDATA:
                        url = baseurl + "screentype=7&actiontype=1&user_id=" + myid + "&follow_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLNEWENLARGEDATA:
                        url = baseurl + "screentype=7&actiontype=1&user_id=" + myid + "&follow_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLPOPENLARGEDATA:
                        url = baseurl + "screentype=7&actiontype=1&user_id=" + myid + "&follow_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }

                break;
            case STATE_UNFOLLOW:
//                {Unfollow}
                type = 13;
                switch (currentENLARGE) {
                    case STATE_CALLFEEDENLARGEDATA:
                        url = baseurl + "screentype=7&actiontype=-1&user_id=" + myid + "&follow_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLNEWENLARGEDATA:
                        url = baseurl + "screentype=7&actiontype=-1&user_id=" + myid + "&follow_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLPOPENLARGEDATA:
                        url = baseurl + "screentype=7&actiontype=-1&user_id=" + myid + "&follow_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }

                break;
            case STATE_DELETE:
                type = 13;
                // Delete also sends the photo file name parsed from the enlarge reply, so it only
                // works after that reply has set phtname.
                url = baseurl + "screentype=12&user_id=" + myid + "&photo_id=" + mphtid[INDEX] + "&photo__url_name=" + phtname;
                CC.CreateConnection(url, type);
                break;
            case STATE_COMMENTS:
                type = 16;
                switch (currentENLARGE) {
                    case STATE_CALLMYENLARGEDATA:
                        url = baseurl + "screentype=6&actiontype=6&photo_id=" + mphtid[INDEX] + "&user_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLFEEDENLARGEDATA:
                        url = baseurl + "screentype=6&actiontype=6&photo_id=" + fphtid[INDEX] + "&user_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLNEWENLARGEDATA:
                        url = baseurl + "screentype=6&actiontype=6&photo_id=" + nphtid[INDEX] + "&user_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLPOPENLARGEDATA:
                        url = baseurl + "screentype=6&actiontype=6&photo_id=" + pphtid[INDEX] + "&user_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }


                break;
            case STATE_ADDCOMMENT:
//                {Add message}
                type = 13;
                switch (currentENLARGE) {
                    case STATE_CALLMYENLARGEDATA:
                        // str_commnt was already percent-encoded by commandAction.
                        url = baseurl + "screentype=6&user_id=" + myid + "&com_user_id=" + myid + "&photo_id=" + mphtid[INDEX] + "&comment=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLFEEDENLARGEDATA:
                        url = baseurl + "screentype=6&user_id=" + fuserid[INDEX] + "&com_user_id=" + myid + "&photo_id=" + fphtid[INDEX] + "&comment=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLNEWENLARGEDATA:
                        url = baseurl + "screentype=6&user_id=" + nuserid[INDEX] + "&com_user_id=" + myid + "&photo_id=" + nphtid[INDEX] + "&comment=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                    case STATE_CALLPOPENLARGEDATA:
                        url = baseurl + "screentype=6&user_id=" + puserid[INDEX] + "&com_user_id=" + myid + "&photo_id=" + pphtid[INDEX] + "&comment=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                }

                break;
            case STATE_REGISTRATION:
                type = 17;
                // user was percent-encoded by commandAction before this request.
                url = baseurl + "screentype=1&user_name=" + user;
                CC.CreateConnection(url, type);
                break;
        }
    }

    // index into imageurl of the image to download
    int imageindex = 0;

    /**
     * Handles one server response. requestType selects which request it answers, result is the
     * text response, and image is the downloaded picture for the image requests.
     */
    public void fetchparseddata(Image image,String result, int requestType)
    {
        String repfix="";

        // Cases follow the type numbers set in switchUrl. Each step that ends a flow clears
        // connecting before setting currentState, because run would otherwise replace the state
        // with the loading screen.
        switch(requestType)
        {
            case 1:
                // Old values are cleared first, so fields missing from the reply cannot keep a
                // previous user's data.
                myusername = null;
                myid = null;
                totalfollowing = null;
                mytotalcomments = null;
                likes = null;
                icon_url = null;
                try
                {
                    myusername = P.parseString(result, "user_name");
                    myid = P.parseString(result, "user_id");
                    totalfollow = P.parseString(result, "total_follower");
                    totalfollowing = P.parseString(result, "total_following");
                    mytotalcomments = P.parseString(result, "total_comment");
                    likes = P.parseString(result, "total_like");
                    icon_url = P.parseString(result, "user_pic");
                }
                catch(Exception ex) { }
                // The profile screen is shown only after the picture arrives in case 2, so
                // connecting stays true meanwhile.
                if(icon_url.length() > 0)
                    switchUrl(STATE_PROFILEPIC, icon_url);
                break;

            case 2:
                try
                {
                    profileimage = null;
                    // The downloaded picture is used at the size it arrives in; drawbackground
                    // sizes the white box around it.
                    profileimage = image;
                    connecting = false;
                    currentState = STATE_MYPROFILE;
                }
                catch(Exception ex) { }
                break;

            case 3:
                try
                {
                    listlength = P.parseString(result, "listofitem");
                    // If "listofitem" is missing or not a number, listlth is 0 and the list shows
                    // as empty.
                    listlth = Integer.parseInt(listlength);
                }
                catch(Exception ex) { listlth = 0; }
                if(listlth > 0)
                {
                    // The old arrays are dropped before the new ones are allocated, so both sets
                    // are not held at once.
                    fuserid = null;
                    flikes = null;
                    fphtid = null;
                    fcommnt = null;
                    datetime = null;
                    feedsusernames = null;
                    imageurl = null;
                    recimages = null;
                    fuserid = new String[listlth];
                    flikes = new String[listlth];
                    fphtid = new String[listlth];
                    fcommnt = new String[listlth];
                    datetime = new String[listlth];
                    feedsusernames = new String[listlth];
                    imageurl = new String[listlth];
                    recimages = new Image[listlth];
                    try
                    {
                        for(int i = 0; i < listlth; i++)
                        {
                            // Keys carry the item index as a suffix: item 2's photo id, for
                            // example, is read from photo_id2.
                            repfix = "iconurl" + i;
                            imageurl[i] = P.parseString(result, repfix);
                            repfix = "user_name" + i;
                            feedsusernames[i] = P.parseString(result, repfix);
                            repfix = "photo_id" + i;
                            fphtid[i] = P.parseString(result, repfix);
                            repfix = "user_id" + i;
                            fuserid[i] = P.parseString(result, repfix);
                            repfix = "likes" + i;
                            flikes[i] = P.parseString(result, repfix);
                            repfix = "comment" + i;
                            fcommnt[i] = P.parseString(result, repfix);
                            repfix = "datetime" + i;
                            datetime[i] = P.parseString(result, repfix);
                        }

                    }
                    catch(Exception ex) { }
                    // Paging restarts: first page 0..4, downloads from index 0, and the first
                    // chain stops at limit 4 (or at listlth when there is one page).
                    imageindex = 0;
                    limit = 4;
                    Istart = 0;
                    Iend = 4;
                    // createGridview must run before the first thumbnail request, because case 4
                    // reads pages to decide when the chain stops.
                    createGridview(listlth);
                    switchUrl(STATE_CALLFEEDSIMAGES, "");
                }
                else
                {
                    connecting = false;
                    currentState = STATE_NODATA;
                }
                break;

            case 4:
                // With one page the chain runs until every item is fetched. With more, it stops at
                // limit, and checkremaining extends limit for the next page. Example with 10
                // items: the first chain fetches 0..3, then remaining is 6 and limit becomes 8.
                if(pages == 1)
                {
                    recimages[imageindex] = image;
                    // Thumbnails are rescaled to 80 x 80, the cell size createGridview assumes.
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == listlth)
                    {
                        connecting = false;
                        currentState = STATE_SHOWFEEDS;
                    }
                    else
                        switchUrl(STATE_CALLFEEDSIMAGES, "");
                } else
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == limit)
                    {
                        connecting = false;
                        checkremaining(imageindex, listlth);
                        currentState = STATE_SHOWFEEDS;
                    }
                    else
                    {
                        switchUrl(STATE_CALLFEEDSIMAGES, "");
                    }
                }
                break;

            case 5:
                try
                {
                    listlength = P.parseString(result, "listofitem");
                    listlth = Integer.parseInt(listlength);
                }
                catch(Exception ex) { listlth = 0; }
                if(listlth > 0)
                {
                    nuserid = null;
                    nlikes = null;
                    nphtid = null;
                    ncommnt = null;
                    datetime = null;
                    newusernames = null;
                    imageurl = null;
                    recimages = null;
                    nuserid = new String[listlth];
                    nlikes = new String[listlth];
                    nphtid = new String[listlth];
                    ncommnt = new String[listlth];
                    datetime = new String[listlth];
                    newusernames = new String[listlth];
                    imageurl = new String[listlth];
                    recimages = new Image[listlth];
                    try
                    {
                        for(int i = 0; i < listlth; i++)
                        {
                            // Newest replies name their fields differently from feeds (iconimage,
                            // like, total_comment), so each list has its own parse loop.
                            repfix = "iconimage" + i;
                            imageurl[i] = P.parseString(result, repfix);
                            repfix = "user_name" + i;
                            newusernames[i] = P.parseString(result, repfix);
                            repfix = "photo_id" + i;
                            nphtid[i] = P.parseString(result, repfix);
                            repfix = "user_id" + i;
                            nuserid[i] = P.parseString(result, repfix);
                            repfix = "like" + i;
                            nlikes[i] = P.parseString(result, repfix);
                            repfix = "total_comment" + i;
                            ncommnt[i] = P.parseString(result, repfix);
                            repfix = "datetime" + i;
                            datetime[i] = P.parseString(result, repfix);
                        }

                    }
                    catch(Exception ex) { }
                    imageindex = 0;
                    limit = 4;
                    Istart = 0;
                    Iend = 4;
                    createGridview(listlth);
                    switchUrl(STATE_CALLNEWIMAGES, "");
                }
                else
                {
                    connecting = false;
                    currentState = STATE_NODATA;
                }
                break;

            case 6:
                if(pages == 1)
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == listlth)
                    {
                        connecting = false;
                        currentState = STATE_SHOWNEWEST;
                    }
                    else
                        switchUrl(STATE_CALLNEWIMAGES, "");
                } else
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == limit)
                    {
                        connecting = false;
                        checkremaining(imageindex, listlth);
                        currentState = STATE_SHOWNEWEST;
                    }
                    else
                    {
                        switchUrl(STATE_CALLNEWIMAGES, "");
                    }
                }
                break;

            case 7:
                try
                {
                    listlength = P.parseString(result, "listofitem");
                    listlth = Integer.parseInt(listlength);
                }
                catch(Exception ex) { listlth = 0; }
                if(listlth > 0)
                {
                    puserid = null;
                    plikes = null;
                    pphtid = null;
                    pcommnt = null;
                    datetime = null;
                    popusernames = null;
                    imageurl = null;
                    recimages = null;
                    puserid = new String[listlth];
                    plikes = new String[listlth];
                    pphtid = new String[listlth];
                    pcommnt = new String[listlth];
                    datetime = new String[listlth];
                    popusernames = new String[listlth];
                    imageurl = new String[listlth];
                    recimages = new Image[listlth];
                    try
                    {
                        for(int i = 0; i < listlth; i++)
                        {
                            repfix = "iconurl" + i;
                            imageurl[i] = P.parseString(result, repfix);
                            repfix = "user_name" + i;
                            popusernames[i] = P.parseString(result, repfix);
                            repfix = "photo_id" + i;
                            pphtid[i] = P.parseString(result, repfix);
                            repfix = "user_id" + i;
                            puserid[i] = P.parseString(result, repfix);
                            repfix = "like" + i;
                            plikes[i] = P.parseString(result, repfix);
                            repfix = "total_comment" + i;
                            pcommnt[i] = P.parseString(result, repfix);
                            repfix = "datetime" + i;
                            datetime[i] = P.parseString(result, repfix);
                        }

                    }
                    catch(Exception ex) { }
                    imageindex = 0;
                    limit = 4;
                    Istart = 0;
                    Iend = 4;
                    createGridview(listlth);
                    switchUrl(STATE_CALLPOPIMAGES, "");
                }
                else
                {
                    connecting = false;
                    currentState = STATE_NODATA;
                }
                break;

            case 8:
                if(pages == 1)
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == listlth)
                    {
                        connecting = false;
                        currentState = STATE_SHOWPOPULAR;
                    }
                    else
                        switchUrl(STATE_CALLPOPIMAGES, "");
                } else
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == limit)
                    {
                        connecting = false;
                        checkremaining(imageindex, listlth);
                        currentState = STATE_SHOWPOPULAR;
                    }
                    else
                    {
                        switchUrl(STATE_CALLPOPIMAGES, "");
                    }
                }
                break;

            case 9:
                try
                {
                    listlength = P.parseString(result, "listofitem");
                    listlth = Integer.parseInt(listlength);
                }
                catch(Exception ex) { listlth = 0; }
                if(listlth > 0)
                {
                    // My-photos replies have no user fields; requests for these photos use myid
                    // instead.
                    mlikes = null;
                    mphtid = null;
                    mcommnt = null;
                    datetime = null;
                    imageurl = null;
                    recimages = null;
                    mlikes = new String[listlth];
                    mphtid = new String[listlth];
                    mcommnt = new String[listlth];
                    datetime = new String[listlth];
                    imageurl = new String[listlth];
                    recimages = new Image[listlth];
                    try
                    {
                        for(int i = 0; i < listlth; i++)
                        {
                            repfix = "imageicon" + i;
                            imageurl[i] = P.parseString(result, repfix);
                            repfix = "photo_id" + i;
                            mphtid[i] = P.parseString(result, repfix);
                            repfix = "total_likes" + i;
                            mlikes[i] = P.parseString(result, repfix);
                            repfix = "total_comment" + i;
                            mcommnt[i] = P.parseString(result, repfix);
                            repfix = "datetime" + i;
                            datetime[i] = P.parseString(result, repfix);
                        }

                    }
                    catch(Exception ex) { }
                    imageindex = 0;
                    limit = 4;
                    Istart = 0;
                    Iend = 4;
                    createGridview(listlth);
                    switchUrl(STATE_CALLMYIMAGES, "");
                }
                else
                {
                    connecting = false;
                    currentState = STATE_NODATA;
                }
                break;

            case 10:
                if(pages == 1)
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == listlth)
                    {
                        connecting = false;
                        currentState = STATE_SHOWMYPHOTOS;
                    }
                    else
                        switchUrl(STATE_CALLMYIMAGES, "");
                } else
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == limit)
                    {
                        connecting = false;
                        checkremaining(imageindex, listlth);
                        currentState = STATE_SHOWMYPHOTOS;
                    }
                    else
                    {
                        switchUrl(STATE_CALLMYIMAGES, "");
                    }
                }
                break;

            case 11:
                try
                {
                    fullphoto = null;
                    phtname = null;
                    // The full-size download is started from here; connecting stays true until
                    // case 12 gets the image.
                    fullphoto = P.parseString(result, "fullphoto");
                    phtname = P.parseString(result, "photo_nm");
                    switchUrl(LOADFULLPHOTO, fullphoto);
                }
                catch(Exception ex) { }
                break;

            case 12:
                // A null image leaves connecting set, so the loading screen remains until the user
                // backs out.
                if(image != null)
                {
                    try
                    {
                        fullsizeimage = null;
                        fullsizeimage = image;
                        // Fitted to the screen once, here, so paint can draw it as is.
                        fullsizeimage = changesize(fullsizeimage);
                        connecting = false;
                        currentState = STATE_FULLSIZEIMAGESCREEN;
                    }
                    catch(Exception ex) { }
                }
                break;

            case 13:
                try
                {
                    popup = null;
                    popup = P.parseString(result, "popup");
                    connecting = false;
                    currentState = STATE_POPUP;
                }
                catch(Exception ex) { }
                break;

            case 14:
                try
                {
                    // The follow value is kept as text; drawotherprofsidebutton parses it into fl
                    // on each paint.
                    othericon = P.parseString(result, "iconurl");
                    followvalue = P.parseString(result, "follow");
                    if(othericon.length() > 0)
                        switchUrl(STATE_OTHERPROFIMAGE, othericon);
                }
                catch(Exception ex) { }
                break;

            case 15:
                otherprofileimage = null;
                try
                {
                    otherprofileimage = image;
                    connecting = false;
                    currentState = STATE_SHOWOTHERPROF;
                }
                catch(Exception ex) { }
                break;

            case 16:
                try
                {
                    listlength = P.parseString(result, "listofitem");
                    // If the count is missing, commentlistlth keeps its previous value.
                    commentlistlth = Integer.parseInt(listlength);
                }
                catch(Exception ex) { }
                // The arrays are replaced only when the reply has comments; the screen is shown
                // either way.
                if(commentlistlth > 0)
                {
                    commenttext = new String[commentlistlth];
                    commentname = new String[commentlistlth];
                    for(int i = 0; i < commentlistlth; i++)
                    {
                        repfix = "comments" + i;
                        commenttext[i] = P.parseString(result, repfix);
                        repfix = "com_user_name" + i;
                        commentname[i] = P.parseString(result, repfix);
                    }

                }
                connecting = false;
                currentState = STATE_SHOWCOMMENTS;
                break;

            case 17:
                try {
                    userId = P.parseString(result, "user_id");
                    // The new id is stored before login, so later starts skip registration.
                    writeRecord(userId);
                    switchUrl(STATE_LOGIN, "");
                }
                catch(Exception ex) { }

                break;

        }
    }

    private void writeRecord(String text) {
        byte[] rec=null;
        try {
            // The store is reopened by name and the id appended as a new record; on a fresh store
            // this becomes record 1, which the login path reads.
            setindex = RecordStore.openRecordStore("Myindex11", true); // Open record store
            try {
                rec = text.getBytes();
                setindex.addRecord(rec, 0, rec.length);
                byte[] record = setindex.getRecord(1);
                String recordStr = new String(record, 0, record.length);
            } catch (RecordStoreException ex) {
                ex.printStackTrace();
            }
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }

    private void drawsidebutton(Graphics g) {
        Font f=Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        // The three side buttons are drawn at myproY1, myproY2 + 10 and myproY3 + 20 (y 30, 70 and
        // 110). A pressed button is drawn with black text instead of white.
        if(!myproClick1){
            g.drawImage(myprobutton, screenWidth/2, myproY1, 0);
            g.setColor(255, 255, 255);
            g.drawString(myphoto, screenWidth/2+(myprobutton.getWidth()-AF.stringWidth(myphoto, 1))/2, myproY1+10, 0);
        }
        else
        {
            g.drawImage(myprobuttonpress, screenWidth/2, myproY1, 0);
            g.setColor(0, 0, 0);
            g.drawString(myphoto, screenWidth/2+(myprobuttonpress.getWidth()-AF.stringWidth(myphoto, 1))/2, myproY1+10, 0);
        }
        if(!myproClick2){
            g.drawImage(myprobutton, screenWidth/2, 10+myproY2, 0);
            g.setColor(255, 255, 255);
            g.drawString(Edit, screenWidth/2+(myprobutton.getWidth()-AF.stringWidth(Edit, 1))/2, 10+myproY2+10, 0);
        }
        else
        {
            g.drawImage(myprobuttonpress, screenWidth/2, myproY2+10, 0);
            g.setColor(0, 0, 0);
            g.drawString(Edit, screenWidth/2+(myprobutton.getWidth()-AF.stringWidth(Edit, 1))/2, myproY2+10+10, 0);
        }
        if(!myproClick3){
            g.drawImage(myprobutton, screenWidth/2, myproY3+20, 0);
            g.setColor(255, 255, 255);
            // The Exit label uses a fixed 45-px offset instead of being centred like the other
            // two.
            g.drawString(Exit,screenWidth/2+45, myproY3+20+10, 0);
        }
        else
        {
            g.drawImage(myprobuttonpress, screenWidth/2, myproY3+20, 0);
            g.setColor(0, 0, 0);
            g.drawString(Exit,screenWidth/2+45, myproY3+20+10, 0);
        }

        // Show Details of followers, following, likes, comments etc....
        g.setColor(255, 255, 255);
        // White stat rows at y 171, 196, 221 and 246 (screenHeight / 3 = 106 plus the offsets);
        // the labels below are drawn on these rows.
        g.fillRect(0, (screenHeight/3+50)+15, screenWidth, 20);
        g.fillRect(0, screenHeight/3+70+5+15, screenWidth, 20);
        g.fillRect(0, (screenHeight/3+100)+15, screenWidth, 20);
        g.fillRect(0, (screenHeight/3+120)+20, screenWidth, 20);
        g.setColor(0, 0, 0);
        AF.drawString(g, "Followers :", 25, screenHeight/3+50+20, 0,0);
        AF.drawString(g, totalfollow, screenWidth/2, screenHeight/3+50+20, 0,0);
        AF.drawString(g, "Following :", 25, screenHeight/3+85+10, 0,0);
        AF.drawString(g, totalfollowing, screenWidth/2, screenHeight/3+85+10, 0,0);
        AF.drawString(g, "Likes :", 25, screenHeight/3+110+10, 0,0);
        AF.drawString(g, likes, screenWidth/2, screenHeight/3+110+10, 0,0);
        AF.drawString(g, "Comments :", 25, screenHeight/3+135+10, 0,0);
        AF.drawString(g, mytotalcomments, screenWidth/2, screenHeight/3+135+10, 0,0);
    }

   

   
 
    boolean movingbottom = false;

//............... drawing share bar method ......................................................................................
    private void drawbottombuttons(Graphics g) {
 // The ten bottom-bar images load on first use and are kept afterwards; every screen with the
 // bottom bar goes through here.
 if(share == null || feeds == null || newest == null || popular == null || profile == null){
        try {
            share = Image.createImage("/share.png");
            sharepress = Image.createImage("/sharepress.png");
            feeds = Image.createImage("/Feeds.png");
            feedspress = Image.createImage("/Feedspress.png");
            newest = Image.createImage("/newest.png");
            newestpress = Image.createImage("/newestpress.png");
            popular = Image.createImage("/popular.png");
            popularpress = Image.createImage("/popularpress.png");
            profile = Image.createImage("/profile.png");
            profilepress = Image.createImage("/profilepress.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
} 
        if(shareClick == false){
        // Each button is centred vertically in the bar: its top is the bar's top plus half the
        // height difference. The touch boxes use the same formula.
        g.drawImage(share,gapX, (screenHeight - Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2), 0);
        }else{
        g.drawImage(sharepress,gapX,(screenHeight - Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2), 0);
        }
        if(feedClick == false){
        g.drawImage(feeds,share.getWidth()+gapX,(screenHeight - Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2), 0);
        }else{
        g.drawImage(feedspress,share.getWidth()+gapX,(screenHeight - Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2), 0);
             
        }
        if(NewClick == false){
        g.drawImage(newest,share.getWidth()*2+gapX,(screenHeight - Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2), 0);
          
        }else{
        g.drawImage(newestpress,share.getWidth()*2+gapX,(screenHeight - Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2), 0);
      
        }
        if(popClick == false){
        g.drawImage(popular,share.getWidth()*3+gapX,(screenHeight - Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2), 0);
          
        }else{
        g.drawImage(popularpress,share.getWidth()*3+gapX,(screenHeight - Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2), 0);
       
        }
        if(myproClick == false){
        g.drawImage(profile,share.getWidth()*4+gapX,(screenHeight - Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2), 0);
         
        }else{
        g.drawImage(profilepress,share.getWidth()*4+gapX,(screenHeight - Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2), 0);
 
        }
       
    }

    //........... drawing alert screen ......................................
    private void drawAlert(Graphics g){
    Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setColor(52,98,130);
        g.fillRect(0,0,screenWidth, screenHeight);
        g.setColor(255,255,255);
        g.drawString("You want to Exit", screenWidth>>1,screenHeight>>1,Graphics.HCENTER|Graphics.BASELINE);
    }

    
    //........... drawing share screen ........................................
    private void drawsharescreen(Graphics g){
        g.setColor(52,98,130);
        g.fillRect(0,0,screenWidth, screenHeight);
          // Icons are loaded lazily on the first Share screen and kept.
          if(galleryicon == null || cameraicon == null){
             try {
                 galleryicon = Image.createImage("/galleryicon.png");
                 cameraicon = Image.createImage("/cameraicon.png");
             } catch (IOException ex) {
                 ex.printStackTrace();
             }
          }
          
          if(cameraClick == false) {
          // The camera button is 32 px (a tenth of 320) above the centred position and the gallery
          // button 32 px below; pointerPressed and pointerReleased use the same offsets.
          g.drawImage(myprobutton, (screenWidth-myprobutton.getWidth())/2,((screenHeight-myprobutton.getHeight())/2)- (screenHeight/10), 0);
          }else{
          g.drawImage(myprobuttonpress, (screenWidth-myprobutton.getWidth())/2,((screenHeight-myprobutton.getHeight())/2)- (screenHeight/10), 0);
          }
          g.drawImage(cameraicon, ((screenWidth-myprobutton.getWidth())/2) +(myprobutton.getWidth()-cameraicon.getWidth())/2,(((screenHeight-myprobutton.getHeight())/2)- (screenHeight/10))+(myprobutton.getHeight()-cameraicon.getHeight())/2, 0);
          
          if(GalleryClick == false){
          g.drawImage(myprobutton, (screenWidth-myprobutton.getWidth())/2,((screenHeight-myprobutton.getHeight())/2)+ (screenHeight/10), 0);
          }else{
          g.drawImage(myprobuttonpress, (screenWidth-myprobutton.getWidth())/2,((screenHeight-myprobutton.getHeight())/2)+ (screenHeight/10), 0);
          }
          g.drawImage(galleryicon, ((screenWidth-myprobutton.getWidth())/2) +(myprobutton.getWidth()-galleryicon.getWidth())/2,(((screenHeight-myprobutton.getHeight())/2)+ (screenHeight/10))+(myprobutton.getHeight()-galleryicon.getHeight())/2, 0);
    }

    
    
    
    
    //Next and Back button clicked
    private void leftrightclicked(int x, int y){
        // Strict bounds: the button's own edge pixels do not count as hits.
        if (x > startNextX && x < (startNextX + button.getWidth()) && y > startNextY && y < (startNextY + button.getHeight())){
            nextClick = true;
        }
        if (x > startBackX && x < (startBackX + button.getWidth()) && y > startBackY && y < (startBackY + button.getHeight())){
            backClick = true;
        }
    }

//................. middlebuttonclicked ......................................................................................
    private void middlebuttonclicked(int x, int y){
        if (x > (screenWidth-myprobutton.getWidth())/2 && x < (((screenWidth-myprobutton.getWidth())/2) + myprobutton.getWidth()) && y > (screenHeight-myprobutton.getHeight())/2 && y < ((screenHeight-myprobutton.getHeight())/2)+ myprobutton.getHeight()){
           middleClick = true;
        }
    }

     //................ Create gridview ..........................................
     int I = 0;

     /**
      * Assigns each list item a thumbnail position in a 2 x 2 grid that repeats every four items,
      * and computes pages. It also resets the list cursor to the first thumbnail and leaves
      * bottom-bar mode.
      */
     private void createGridview(int listlth){
     movingbottom=false;
         // The hand and the probe point start at (60, 70), inside the first thumbnail's hit box.
         feedx = 60;
         feedy = 70;
         checkx = 60;
         checky = 70;
     pages = 0;
     xx = 20;
     yy = 30;
     int col=2,pagechg,count = 0;
     // With the fixed 240 x 320 size this branch always runs; on a smaller size Imgx and Imgy
     // would stay unallocated.
     if(screenWidth>=240 && screenHeight>= 320){
        col=2;
        int row = 2;
        Imgx = new int[listlth];
        Imgy = new int[listlth];

         // pages is listlth / 4 rounded up: 6 items give 6 / 4 = 1 plus 1 for the remainder, so 2
         // pages.
         if(listlth<=4){
           pages = 1; 
         }else{
           pages = listlth/4;
           if(listlth%4!=0){
             pages+=1;  
           }
         }
         pagechg = 0;
         for(I=0; I<listlth;I++){
             pagechg+=1;

             // Trace with 6 items: item 0 at (20, 30), 1 at (140, 30), 2 at (20, 140), 3 at (140,
             // 140). The fourth item resets to (20, 30), so items 4 and 5 repeat the positions of
             // 0 and 1 on page two.
             Imgx[I] = xx;
             Imgy[I] = yy;
             xx +=40+80;
             count+=1;

             if(count==row){
                xx=20;
                yy+=30+80;
                count=0;
             }
             if(pagechg == 4){
                 xx=20;
                 yy=30;
                 pagechg= 0; 
            }
         }
     }
    }

    /**
     * connecting is cleared first so run does not replace the error screen with the loading
     * screen.
     */
    public void showError(String message) {
        connecting = false;
        errortext = message;
        currentState = STATE_ERROR;
    }

 
    
    private void drawNodata(Graphics g){
    Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setColor(52,98,130);
        g.fillRect(0,0,screenWidth, screenHeight);
        g.setColor(255,255,255);
        g.drawString("No Data", screenWidth>>1,screenHeight>>1,Graphics.HCENTER|Graphics.BASELINE);
    
    }

    
    //....................................................appending recpic,likes .................................................................................
    private void appendfeedsimages(Graphics g,int Istart, int Iend){
               if(likeicon == null){
                  try {
                      likeicon = Image.createImage("/likeicon.png");
                  } catch (IOException ex) {
                      ex.printStackTrace();
                  }
               }
      // Divider lines between the columns (x 120) and under each row (y 132 and 242), matching
      // thumbnails at y 30 and 140.
      g.setColor(227, 227, 227);
    g.drawLine(120, title.getHeight(), 120, 242);
    g.drawLine(0, 132, screenWidth, 132);
    g.drawLine(0, 242, screenWidth, 242);
          // One page draws every item from 0; otherwise only the current window, whose images are
          // the ones downloaded so far.
          if(pages == 1){ 
            for(int i=0;i<listlth;i++){
                g.drawImage(recimages[i], Imgx[i], Imgy[i], (0 | 0));
                // Like icon 5 px below the 80-px thumbnail; the count goes 7 px to the right of
                // the icon.
                g.drawImage(likeicon, (Imgx[i]+ 2), Imgy[i] + 80 + 5, (0 | 0));
            
            // Drawing Recent Upload likes
            AF.drawString(g, flikes[i],Imgx[i]+likeicon.getWidth()+7, 80 + 7 + Imgy[i], 0, 0);
            }
         }else{
            for(int i=Istart;i<Iend;i++){
                g.drawImage(recimages[i], Imgx[i], Imgy[i], (0 | 0));
                g.drawImage(likeicon, (Imgx[i]+ 2), Imgy[i] + 80 + 5, (0 | 0));
            
            // Drawing Recent Upload likes
            AF.drawString(g, flikes[i],Imgx[i]+likeicon.getWidth()+7, 80 + 7 + Imgy[i], 0, 0);
            }
         }
          
    }

    private void appendnewestimages(Graphics g, int Istart, int Iend){
      if(likeicon == null){
                try {
                    likeicon = Image.createImage("/likeicon.png");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
      }
        g.setColor(227, 227, 227);
    g.setColor(227, 227, 227);
    g.drawLine(120, title.getHeight(), 120, 242);
    g.drawLine(0, 132, screenWidth, 132);
    g.drawLine(0, 242, screenWidth, 242);
         if(pages == 1){ 
            // Newest draws thumbnails only, without like counts.
            for(int i=0;i<listlth;i++){
                g.drawImage(recimages[i], Imgx[i], Imgy[i], (0 | 0));
            }
         }else{
            for(int i=Istart;i<Iend;i++){
                 g.drawImage(recimages[i], Imgx[i], Imgy[i], (0 | 0));
            }
         }
    }

    /**
     * Highlights whichever bottom-bar button is under the point; the boxes match
     * drawbottombuttons.
     */
    private void mainmenupressed(int x, int y) {
        if (x > gapX && x < (gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())) {
        shareClick = true;
        } if (x > share.getWidth()+gapX  && x < (share.getWidth()+gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())) {
        feedClick = true;
        }if (x > share.getWidth()*2+gapX  && x < (share.getWidth()*2+gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())) {
        NewClick = true;
        }if (x > share.getWidth()*3+gapX  && x < (share.getWidth()*3+gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())) {
        popClick = true;
        }if (x > share.getWidth()*4+gapX  && x < (share.getWidth()*4+gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())) {
        myproClick = true;
        }
    }

    /**
     * Clears every bottom-bar highlight, then performs the action of the button under the point.
     * Feeds, Newest, Popular and Profile rewind paging with reset() before their request.
     */
    private void mainmenureleased(int x, int y) {
        shareClick = false;
        feedClick = false;
        NewClick = false;
        popClick = false;
        myproClick = false;
        if (x > gapX && x < (gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())) {
            photochange = false;
            photoCH = false;
            currentState = STATE_SHARE;
        } if (x > share.getWidth()+gapX  && x < (share.getWidth()+gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())) {
                reset();
                othersfeeds = false;
                switchUrl(STATE_FEEDS, "");
        }if (x > share.getWidth()*2+gapX  && x < (share.getWidth()*2+gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())){
                reset();
                switchUrl(STATE_NEWEST, "");
        }if (x > share.getWidth()*3+gapX  && x < (share.getWidth()*3+gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())) {
                reset();
                switchUrl(STATE_POPULAR, "");
        }if (x > share.getWidth()*4+gapX  && x < (share.getWidth()*4+gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())) {
               reset();
               switchUrl(STATE_LOGIN, "");
        }
    }

    
    /**
     * Extends limit by the next page's size, at most 4. Example: imageindex 4 of 6 gives remaining
     * 2, so limit goes from 4 to 6; after that page downloads, remaining is 0 and Next is hidden.
     */
    private void checkremaining(int imageindex,int listlth) {
       remaining = 0;
       remaining = listlth - imageindex;
       if(remaining < 4){
          limit+= remaining; 
       }else{
        limit+=4; 
       } 
    }

    
////.................... drawUPBackbutton .........................................................................................
    private void drawUPBackbutton(Graphics g){
        if(backupClick == true){
            g.drawImage(buttonpress,startBackX,(startBackY - Bottombar.getHeight())-10 , Graphics.TOP|Graphics.LEFT);
        }else{
            g.drawImage(button,startBackX,(startBackY - Bottombar.getHeight())-10 , Graphics.TOP|Graphics.LEFT);
        }
        // The label slice sits 2 px lower than the button's top plus half the height difference,
        // matching drawUPNextbutton.
        g.drawRegion(strip, 115, 0, 26, strip.getHeight(), 0, startBackX+(button.getWidth()-26)/2, (startBackY -Bottombar.getHeight())-8 +(button.getHeight()-strip.getHeight())/2, 0);
    }

    /**
     * previousstate picks the list and title: 13 is Feeds, 16 Newest, 19 Popular and 21 My Photos.
     * Any other state draws nothing and leaves listtitle unchanged. Istart and Iend here shadow
     * the paging fields.
     */
    private void appendanyreceivedimage(Graphics g, int previousstate, int Istart, int Iend) {
        switch (previousstate) {
            case STATE_SHOWFEEDS:
                listtitle = "Feeds";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(227, 227, 227);
                g.setColor(227, 227, 227);
                g.drawLine(120, title.getHeight(), 240 / 2, 242);
                g.drawLine(0, 132, screenWidth, 132);
                g.drawLine(0, 242, screenWidth, 242);
                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, flikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                                0, 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, flikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                                0, 0);
                    }
                }

                break;
            case STATE_SHOWNEWEST:
                listtitle = "Newest";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(227, 227, 227);
                g.setColor(227, 227, 227);
                g.drawLine(120, title.getHeight(), 240 / 2, 242);
                g.drawLine(0, 132, screenWidth, 132);
                g.drawLine(0, 242, screenWidth, 242);
                // Newest draws no like counts, as on its own screen.
                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                    }
                }

                break;
            case STATE_SHOWPOPULAR:
                listtitle = "Popular";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(227, 227, 227);
                g.drawLine(120, title.getHeight(), 240 / 2, 242);
                g.drawLine(0, 132, screenWidth, 132);
                g.drawLine(0, 242, screenWidth, 242);

                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                                0, 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                                0, 0);
                    }
                }

                break;
            case STATE_SHOWMYPHOTOS:
                listtitle = "My Photos";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(227, 227, 227);
                g.drawLine(120, title.getHeight(), 240 / 2, 242);
                g.drawLine(0, 132, screenWidth, 132);
                g.drawLine(0, 242, screenWidth, 242);

                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, mlikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                                0, 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, mlikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                                0, 0);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Puts paging, the profile hand, the loading animation and the added like and comment counts
     * back to their start values before a new list or profile request.
     */
    private void reset() {
        Istart = 0;
        Iend = 4;
        pages = 0;
        remaining = 0;
        pagenumber = 1;
        imageindex = 0;
        mypics = false;
        loadx = 0;
        myproX = screenWidth / 2;
        myproY = 30;
        addlike = 0;
        addcmnt = 0;
    }

    private void appendpopularimages(Graphics g, int Istart, int Iend) {

        if (likeicon == null) {
            try {
                likeicon = Image.createImage("/likeicon.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        g.setColor(227, 227, 227);

        g.drawLine(120, title.getHeight(), 240 / 2, 242);
        g.drawLine(0, 132, screenWidth, 132);
        g.drawLine(0, 242, screenWidth, 242);
        if (pages == 1) {
            for (int i = 0; i < listlth; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                        0, 0);
            }
        } else {
            for (int i = Istart; i < Iend; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                        0, 0);
            }
        }

    }

    private void appendmyimages(Graphics g, int Istart, int Iend) {
        if (likeicon == null) {
            try {
                likeicon = Image.createImage("/likeicon.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        g.setColor(227, 227, 227);
        g.drawLine(120, title.getHeight(), 240 / 2, 242);
        g.drawLine(0, 132, screenWidth, 132);
        g.drawLine(0, 242, screenWidth, 242);
        if (pages == 1) {
            for (int i = 0; i < listlth; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, mlikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                        0, 0);
            }
        } else {
            for (int i = Istart; i < Iend; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, mlikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7,
                        0, 0);
            }
        }
    }

    // returns the index of the image under (x, y), or -1 if none is hit
    private int enlargeicon(int x, int y, int pagenumber, int Istart, int Iend) {
        // Scans from Istart for the first thumbnail whose box holds the point. The box runs from 5
        // px left of the image to 22 px past its 80-px size: for an image at (20, 30), x 16..121
        // and y 31..131.
        boolean found = false;
        int i = Istart;
        try {

            while (!found) {
                if ((x > Imgx[i] - 5) && (x < Imgx[i] + 80 + 22) && (y > Imgy[i]) && (y < Imgy[i] + 80 + 22)) {
                    found = true;
                    continue;
                }

                if (!((i < Iend) || (i < listlth))) {
                    continue;
                }
                i++;

            }
        } catch (Exception ex) {
        }

        if (found) {
            return i;
        }

        return -1;

    }

    /**
     * Frames the selected thumbnail: 6 px left of it, 90 wide and 80 high. paint draws it before
     * the images, so only the edges stay visible.
     */
    private void fillbox(boolean imageClick, Graphics g) {
        if (imageClick) {
            g.setColor(33, 33, 33);
            if (INDEX >= 0) {
                g.drawRect(Imgx[INDEX] - 6, Imgy[INDEX], 90, 80);
            }
        }

    }

    /**
     * Like is drawn centred on the Next row, with its icon centred on the button; the pressed
     * image shows while likeClick is set.
     */
    private void drawLikebutton(Graphics g) {
        if (likebigicon == null) {
            try {
                likebigicon = Image.createImage("/likeicon1.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        if (likeClick) {
            g.drawImage(buttonpress, (screenWidth - button.getWidth()) / 2, startNextY, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(button, (screenWidth - button.getWidth()) / 2, startNextY, Graphics.TOP | Graphics.LEFT);
        }

        g.drawImage(likebigicon, ((screenWidth - button.getWidth()) / 2) + (button.getWidth() - likebigicon.getWidth()) / 2, startNextY + (button.getHeight() - likebigicon.getHeight()) / 2, 0);
    }

    private void drawcommentbutton(Graphics g) {

        if (commentbigicon == null) {
            try {
                commentbigicon = Image.createImage("/commenticon.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // The comment button shares nextClick and the Next position, so it highlights with the
        // right soft key.
        if (nextClick) {
            g.drawImage(buttonpress, startNextX, startNextY, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(button, startNextX, startNextY, Graphics.TOP | Graphics.LEFT);

        }
        g.drawImage(commentbigicon, startNextX + (button.getWidth() - commentbigicon.getWidth()) / 2, startNextY + (button.getHeight() - commentbigicon.getHeight()) / 2, 0);

    }

    private void drawFullimage(Graphics g) {
        String likes = null;
        String comments = null;

        // The photo is centred horizontally, 5 px from the top; everything below is placed from
        // its height.
        g.drawImage(fullsizeimage, (screenWidth - fullsizeimage.getWidth()) / 2, 5, 0);
        if (likeicon == null || commenticon == null) {
            try {
                likeicon = Image.createImage("/likeicon.png");
                commenticon = Image.createImage("/commenticon.png");

            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        g.setColor(227, 227, 227);
        // A rule under the photo, a short one under the counts row, and a vertical divider 20 px
        // left of Next.
        g.drawLine(0, fullsizeimage.getHeight() + 5, screenWidth, fullsizeimage.getHeight() + 5);
        g.drawLine(0, fullsizeimage.getHeight() + 27, startNextX - 20, fullsizeimage.getHeight() + 27);
        g.drawLine(startNextX - 20, fullsizeimage.getHeight() + 5, startNextX - 20, screenHeight);

        g.drawImage(likeicon, (screenWidth - fullsizeimage.getWidth()) / 2 - 7, fullsizeimage.getHeight() + 10, 0);
        g.drawImage(commenticon, ((screenWidth - commenticon.getWidth()) / 2) - 40, fullsizeimage.getHeight() + 10, 0);

        // currentENLARGE picks which list's counts apply to INDEX.
        switch (currentENLARGE) {
            case STATE_CALLMYENLARGEDATA:
                likes = mlikes[INDEX];
                comments = mcommnt[INDEX];
                break;
            case STATE_CALLFEEDENLARGEDATA:
                likes = flikes[INDEX];
                comments = fcommnt[INDEX];
                break;
            case STATE_CALLNEWENLARGEDATA:
                likes = nlikes[INDEX];
                comments = ncommnt[INDEX];
                break;
            case STATE_CALLPOPENLARGEDATA:
                likes = plikes[INDEX];
                comments = pcommnt[INDEX];
                break;

            default:
                break;
        }
        int l = 0;
        int c = 0;
        // Counts arrive as text; the user's own like or comment (addlike, addcmnt) is added so the
        // screen updates before any reload.
        l = Integer.parseInt(likes);
        l = l + addlike;
        likes = Integer.toString(l);

        c = Integer.parseInt(comments);
        c = c + addcmnt;
        comments = Integer.toString(c);
        AF.drawString(g, likes, likeicon.getWidth() + ((screenWidth - fullsizeimage.getWidth()) / 2) - 5, fullsizeimage.getHeight() + 15, 0, 0);
        AF.drawString(g, comments, commenticon.getWidth() + 5 + ((screenWidth - commenticon.getWidth()) / 2) - 40, fullsizeimage.getHeight() + 15, 0, 0);
        // The age text from the reply is shown with " ago" appended, 35 px below the photo.
        AF.drawString(g, datetime[INDEX] + " ago", (screenWidth - fullsizeimage.getWidth()) / 2, fullsizeimage.getHeight() + 35, 0, 0);


    }

    private void drawprofileopenbutton(Graphics g) {
        String username = null;
        if (whitebutton == null) {
            try {
                whitebutton = Image.createImage("/whitebuttonsmall.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }

        }
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        if (!profileClick) {
            g.drawImage(whitebutton, startNextX - 10, startNextY - Bottombar.getHeight(), Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(buttonpress, startNextX - 10, startNextY - Bottombar.getHeight(), Graphics.TOP | Graphics.LEFT);
        }

        g.setColor(255, 255, 255);
        // The owner's name comes from the list the photo was opened from; for own photos it is
        // myusername.
        switch (currentENLARGE) {
            case STATE_CALLMYENLARGEDATA:
                username = myusername;
                break;
            case STATE_CALLFEEDENLARGEDATA:
                username = feedsusernames[INDEX];
                break;
            case STATE_CALLNEWENLARGEDATA:
                username = newusernames[INDEX];
                break;
            case STATE_CALLPOPENLARGEDATA:
                username = popusernames[INDEX];
                break;

            default:
                break;
        }
        // The name is centred on the button, using AF's width for the text and SMALL_FONT_STRIP's
        // height.
        AF.drawString(g, username, (startNextX - 10 + (button.getWidth() - AFont.stringWidth(username, 0)) / 2), (startNextY - Bottombar.getHeight() + (button.getHeight() - AF.SMALL_FONT_STRIP.getHeight()) / 2), 0, 0);
    }

    /**
     * 1 after a type-13 reply other than "0", and added to the like count on the full-size screen;
     * reset() sets it back to 0.
     */
    int addlike = 0;

    private void drawpopup(Graphics g, String popup) {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

        // compareTo returns 0 only when the reply equals "0", which is shown as the already-liked
        // message.
        int y = popup.compareTo("0");
        if(y==0){
            popup = "You have already Liked this";
        }
        else{
            addlike = 1;
        }

        g.setColor(52, 98, 130);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(255, 255, 255);
        g.drawString(popup, (screenWidth >> 1), screenHeight >> 1, Graphics.BASELINE | Graphics.HCENTER);
    }

    private void drawotherprofbackground(Graphics g) {
        String username = null;
        String likes = null;
        String comments = null;

        // Same layout as drawbackground, using the other user's picture and the counts of the
        // selected photo's list.
        g.setColor(187, 209, 220);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(29, 120, 187);
        g.fillRect(0, 0, screenWidth, (screenHeight / 3) + 50);
        g.setColor(255, 255, 255);
        g.fillRect(proimgX, proimgY, otherprofileimage.getWidth() + 10, otherprofileimage.getHeight() + 10);
        g.setColor(0, 0, 0);
        g.drawRect(proimgX, proimgY, otherprofileimage.getWidth() + 10, otherprofileimage.getHeight() + 10);
        g.drawImage(otherprofileimage, proimgX + 5, proimgY + 5, 0);

        switch (currentENLARGE) {
            case STATE_CALLFEEDENLARGEDATA:
                username = feedsusernames[INDEX];
                likes = flikes[INDEX];
                comments = fcommnt[INDEX];
                break;
            case STATE_CALLNEWENLARGEDATA:
                username = newusernames[INDEX];
                likes = nlikes[INDEX];
                comments = ncommnt[INDEX];
                break;
            case STATE_CALLPOPENLARGEDATA:
                username = popusernames[INDEX];
                likes = plikes[INDEX];
                comments = pcommnt[INDEX];
                break;

            default:
                break;
        }
        // The name is drawn 15 px below the picture, using AFont's width.
        stringwidth = AFont.stringWidth(username, 0);
        AF.drawString(g, username, (proimgX + otherprofileimage.getWidth() + 10 - stringwidth) / 2, proimgY + otherprofileimage.getHeight() + 15, 0, 0);
        g.setColor(255, 255, 255);
        // Only two white stat rows here (likes and comments), at y 196 and 221.
        g.fillRect(0, (screenHeight / 3) + 85 + 5, screenWidth, 20);
        g.fillRect(0, (screenHeight / 3) + 100 + 15, screenWidth, 20);
        g.setColor(0, 0, 0);
        AF.drawString(g, "Likes :", 25, (screenHeight / 3) + 85 + 10, 0, 0);
        AF.drawString(g, likes, screenWidth / 2, (screenHeight / 3) + 85 + 10, 0, 0);
        AF.drawString(g, "Comments :", 25, (screenHeight / 3) + 110 + 10, 0, 0);
        AF.drawString(g, comments, screenWidth / 2, (screenHeight / 3) + 110 + 10, 0, 0);

    }

    private void drawotherprofsidebutton(Graphics g) {

        // fl is parsed during paint, so the touch handlers act on the value from the last painted
        // frame.
        fl = Integer.parseInt(followvalue);
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        if (!myproClick1) {
            g.drawImage(myprobutton, screenWidth / 2, myproY1, 0);
            g.setColor(255, 255, 255);

            g.drawString(feedsstring, (screenWidth / 2) + (myprobutton.getWidth() - AFont.stringWidth(feedsstring, 1)) / 2, myproY1 + 10, 0);
        } else {
            g.drawImage(myprobuttonpress, screenWidth / 2, myproY1, 0);
            g.setColor(0, 0, 0);

            g.drawString(feedsstring, (screenWidth / 2) + (myprobuttonpress.getWidth() - AFont.stringWidth(feedsstring, 1)) / 2, myproY1 + 10, 0);

        }
        // The second button reads Follow for fl 0 and Unfollow for fl 1; other values draw no
        // button.
        if (!myproClick2) {
            if (fl == 0) {
                g.drawImage(myprobutton, screenWidth / 2, myproY2 + 10, 0);
                g.setColor(255, 255, 255);

                g.drawString(follow, (screenWidth / 2) + (myprobutton.getWidth() - AFont.stringWidth(follow, 1)) / 2, myproY2 + 20, 0);
            } else if (fl == 1) {
                g.drawImage(myprobutton, screenWidth / 2, myproY2 + 10, 0);
                g.setColor(255, 255, 255);

                g.drawString(unfollow, (screenWidth / 2) + (myprobutton.getWidth() - AFont.stringWidth(unfollow, 1)) / 2, myproY2 + 20, 0);
            }
        } else {

            if (fl == 0) {
                g.drawImage(myprobuttonpress, screenWidth / 2, myproY2 + 10, 0);
                g.setColor(0, 0, 0);

                g.drawString(follow, (screenWidth / 2) + (myprobutton.getWidth() - AFont.stringWidth(follow, 1)) / 2, myproY2 + 20, 0);
            } else if (fl == 1) {
                g.drawImage(myprobuttonpress, screenWidth / 2, myproY2 + 10, 0);
                g.setColor(0, 0, 0);

                g.drawString(unfollow, (screenWidth / 2) + (myprobutton.getWidth() - AFont.stringWidth(unfollow, 1)) / 2, myproY2 + 20, 0);
            }
        }

    }

    // draw other user titles

    private void drawothertitle(Graphics g) {

        String username = null;
        g.drawImage(title, 0, 0, 0);

        g.setColor(255, 255, 255);
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

        g.setFont(f);
        // The title shows the owner of the selected photo, from the list named by currentENLARGE.
        switch (currentENLARGE) {
        case STATE_CALLFEEDENLARGEDATA:
            username = feedsusernames[INDEX];
            break;
        case STATE_CALLNEWENLARGEDATA:
            username = newusernames[INDEX];
            break;
        case STATE_CALLPOPENLARGEDATA:
            username = popusernames[INDEX];
            break;
        default:
            break;
        }
        g.drawString(
                username,
                (screenWidth - AF
                        .stringWidth(username, Font.STYLE_BOLD)) / 2, 5,
                0);

    }

    private void drawdeletepicbutton(Graphics g) {
        if (deleteicon == null) {
            try {
                deleteicon = Image.createImage("/deleteicon.png");
            } catch (IOException ex) {
                ex.printStackTrace();

            }
        }
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        // Delete occupies the owner-name button's place, 10 px left of Next and one bar height up,
        // with its icon centred.
        if (profileClick == false) {
            g.drawImage(button, startNextX - 10, startNextY
                    - Bottombar.getHeight(), Graphics.LEFT | Graphics.TOP);
        } else {
            g.drawImage(buttonpress, startNextX - 10, startNextY
                    - Bottombar.getHeight(), Graphics.LEFT | Graphics.TOP);
        }

        g.setColor(255, 255, 255);
        g
                .drawImage(
                        deleteicon,
                        startNextX
                                - 10
                                + ((button.getWidth() - deleteicon.getWidth())) / 2,
                        startNextY
                                - Bottombar.getHeight()
                                + ((button.getHeight() - deleteicon
                                        .getHeight())) / 2, 0);

    }

    private void drawshowcommentsscreen(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenWidth, screenHeight);

        // Rows start 10 px below the title bar and advance 20 px each; a line is drawn 10 px above
        // the next row's top.
        int cy = title.getHeight() + 10;

        if (commentlistlth > 0) {
            // Up to noc comments fit on one page. Longer lists show the first noc on page 1 with a
            // next-page button, and the rest on page 2 with a back-page button.
            if (commentlistlth <= noc) {
                for (int i = 0; i < commentlistlth; i++) {

                    AF.wrapText(g, commentname[i] + "-" + commenttext[i], 5,
                            cy, screenWidth - 10, 10, 0);

                    g.setColor(0, 0, 0);
                    cy += 20;
                    g.drawLine(0, cy - 10, screenWidth, cy - 10);

                }
            } else {

                if (commpage == 1) {
                    drawUPNextbutton(g);

                    for (int i = 0; i < noc; i++) {

                        AF.wrapText(g, commentname[i] + "-" + commenttext[i],
                                5, cy, screenWidth - 10, 10, 0);

                        g.setColor(0, 0, 0);
                        cy += 20;
                        g.drawLine(0, cy - 10, screenWidth, cy - 10);
                    }
                }

                if (commpage == 2) {
                    drawUPBackbutton(g);

                    for (int i = noc; i < commentlistlth; i++) {

                        AF.wrapText(g, commentname[i] + "-" + commenttext[i],
                                5, cy, screenWidth - 10, 10, 0);

                        g.setColor(0, 0, 0);
                        cy += 20;
                        g.drawLine(0, cy - 10, screenWidth, cy - 10);
                    }
                }

            }

        }

    }

    private void Addcomment() {

        // Built once, with a 30-character limit, and reused; commandAction clears the box after
        // each send.
        if (form1 == null) {
            form1 = new Form("Please enter at your Text");
            commentbox = new TextField("", "", 30, TextField.ANY);
            ok = new Command("SUBMIT", Command.OK, 2);
            back = new Command("Back", Command.EXIT, 2);
            form1.append(commentbox);
            form1.addCommand(ok);
            form1.addCommand(back);
            form1.setCommandListener(this);
        }
        Display.getDisplay(mid).setCurrent(form1);
    }

    private void drawerror(Graphics g) {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setColor(52, 98, 130);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.setColor(255, 255, 255);
        g.drawString(errortext, screenWidth >> 1, screenHeight >> 1,
                Graphics.HCENTER | Graphics.BASELINE);

    }

    int imagepresent;

    /**
     * Keeps the image; run converts it once currentState reaches 47 (image loading).
     */
    void setFace(Image displayImage) {
        face = displayImage;
    }

    int getScreenWidth() {
        return screenWidth;
    }

    /**
     * Column counter for the second row of effect icons.
     */
    int m;

    // moves the key-driven selection on the current screen
private void handleKeypressed(int currentState, int gameAction) {
        
        switch (currentState) {

        // On the profile screen the hand moves between the three side buttons and the bottom bar;
        // FIRE presses at the hand.
        case STATE_MYPROFILE:
            if (gameAction == Canvas.DOWN) {

                // DOWN moves one side button down; the step includes half the height difference
                // between button and hand.
                myproY = myproY + 30 + (myprobutton.getHeight() - hand.getHeight()) / 2;
                // Past y 120 the hand leaves the side buttons: x is set so the hand is centred on
                // the first bottom-bar button, and y becomes gapY.
                if (myproY > 120) {
                    myproX = gapX - (myprobutton.getWidth() - hand.getWidth()) / 2 + (share.getWidth() - hand.getWidth()) / 2;
                    myproY = gapY;
                }

            }

            else if (gameAction == Canvas.RIGHT) {
                // RIGHT steps one bottom-bar button. Once x passes 143 the hand returns to the top
                // side button; from the side buttons at x 120, any step above 23 px does this.
                myproX += share.getWidth();
                if (myproX > 143) {
                    myproY = 30;
                    myproX = screenWidth / 2;
                }

            } else if (gameAction == Canvas.UP) {
                myproY = myproY - 30 - (myprobutton.getHeight() - hand.getHeight()) / 2;
                if (myproY < 30) {
                    myproX = gapX - (myprobutton.getWidth() - hand.getWidth()) / 2 + (share.getWidth() - hand.getWidth()) / 2;
                    myproY = gapY;
                }
                if (myproY < gapY) {
                    myproY = 30;
                    myproX = screenWidth / 2;
                }
            } else if (gameAction == Canvas.LEFT) {
                // LEFT moves only in the bottom bar (y above 120); past -gapX it returns to the
                // top side button.
                if (myproY > 120)
                {

                    myproX -= share.getWidth();

                }
                if (myproX < -gapX) {
                    myproY = 30;
                    myproX = screenWidth / 2;
                }

            } else if (gameAction == Canvas.FIRE) {
                // Presses at the hand's drawn x and 5 px above its drawn y, inside the button it
                // is centred on.
                pointerPressed(myproX + (myprobutton.getWidth() - hand.getWidth()) / 2, myproY + (myprobutton.getHeight() - hand.getHeight()) / 2);

            }

            break;

        case STATE_SHARE:
            if (gameAction == Canvas.DOWN) {
                // DOWN and UP put the hand on the gallery button (y 193) or the camera button (y
                // 130).
                shareY = 193;

            } else if (gameAction == Canvas.UP) {
                shareY = 130;
            } else if (gameAction == Canvas.FIRE) {
                pointerPressed(shareX, shareY);
            }
            break;

        case STATE_SHOWFEEDS:
            if (gameAction == Canvas.RIGHT) {
                // In the bottom bar, RIGHT steps one button; past x 190 the hand returns to the
                // first thumbnail.
                if (movingbottom) {
                    feedx += share.getWidth();
                    if (feedx > 190) {
                        feedy = 70;
                        feedx = 60;
                        checkx = feedx;
                        checky = feedy;
                        movingbottom = false;
                    }
                } else {
                    // In the grid, the probe moves one column (120 px); if no thumbnail is there,
                    // it moves back. The release commits the probe only when imagepresent is not
                    // -1.
                    checkx += 120;

                    imagepresent = enlargeicon(checkx, checky, pagenumber,
                            Istart, Iend);
                    if (imagepresent == -1) {
                        checkx -= 120;
                    }
                }
            }
            if (gameAction == Canvas.LEFT) {
                if (movingbottom) {
                    feedx -= share.getWidth();
                    if (feedx < 30) {
                        feedy = 70;
                        feedx = 60;
                        checkx = feedx;
                        checky = feedy;
                        movingbottom = false;
                    }
                } else {
                    checkx -= 120;
                    imagepresent = enlargeicon(checkx, checky, pagenumber,
                            Istart, Iend);
                    if (imagepresent == -1) {
                        checkx += 120;
                    }
                }
            }
            if (gameAction == Canvas.DOWN) {
                // DOWN probes one row lower (110 px). With the probe at (60, 70), y 180 falls in
                // the second row's box (y 141..241).
                checky += 110;

                imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
                        Iend);
                if (imagepresent == -1) {
                    checky -= 110;
                    // Below the last row the hand drops to the bottom bar at (30, 305) and
                    // bottom-bar mode starts.
                    feedy = 305;
                    feedx = 30;
                    movingbottom = true;
                }
            }
            if (gameAction == Canvas.UP) {
                checky -= 110;
                // UP from the bottom bar returns hand and probe to the first thumbnail before
                // probing.
                if (movingbottom) {
                    feedx = 60;
                    feedy = 70;
                    checkx = 60;
                    checky = 70;
                    movingbottom = false;
                }

                imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
                        Iend);
                if (imagepresent == -1) {
                    checky += 110;
                }
            } else if (gameAction == Canvas.FIRE) {
                // FIRE presses at the hand, so a thumbnail or bottom-bar button is highlighted as
                // with a touch.
                pointerPressed(feedx, feedy);
            }

            break;

        case STATE_SHOWNEWEST:
            if (gameAction == Canvas.RIGHT) {
                if (movingbottom) {
                    feedx += share.getWidth();
                    if (feedx > 190) {
                        feedy = 70;
                        feedx = 60;
                        checkx = feedx;
                        checky = feedy;
                        movingbottom = false;
                    }
                } else {
                    checkx += 120;

                    imagepresent = enlargeicon(checkx, checky, pagenumber,
                            Istart, Iend);
                    if (imagepresent == -1) {
                        checkx -= 120;
                    }
                }
            }
            if (gameAction == Canvas.LEFT) {
                if (movingbottom) {
                    feedx -= share.getWidth();
                    if (feedx < 30) {
                        feedy = 70;
                        feedx = 60;
                        checkx = feedx;
                        checky = feedy;
                        movingbottom = false;
                    }
                } else {
                    checkx -= 120;
                    imagepresent = enlargeicon(checkx, checky, pagenumber,
                            Istart, Iend);
                    if (imagepresent == -1) {
                        checkx += 120;
                    }
                }
            }
            if (gameAction == Canvas.DOWN) {
                checky += 110;

                imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
                        Iend);
                if (imagepresent == -1) {
                    checky -= 110;
                    feedy = 305;
                    feedx = 30;
                    movingbottom = true;
                }
            }
            if (gameAction == Canvas.UP) {
                checky -= 110;
                if (movingbottom) {
                    feedx = 60;
                    feedy = 70;
                    checkx = 60;
                    checky = 70;
                    movingbottom = false;
                }

                imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
                        Iend);
                if (imagepresent == -1) {
                    checky += 110;
                }
            } else if (gameAction == Canvas.FIRE) {
                pointerPressed(feedx, feedy);
            }

            break;
        case STATE_SHOWFETCHEDIMAGES:
            if (gameAction == Canvas.RIGHT) {
                if (movingbottom) {
                    feedx += share.getWidth();
                    if (feedx > 190) {
                        feedy = 70;
                        feedx = 60;
                        checkx = feedx;
                        checky = feedy;
                        movingbottom = false;
                    }
                } else {
                    checkx += 120;

                    imagepresent = enlargeicon(checkx, checky, pagenumber,
                            Istart, Iend);
                    if (imagepresent == -1) {
                        checkx -= 120;
                    }
                }
            }
            if (gameAction == Canvas.LEFT) {
                if (movingbottom) {
                    feedx -= share.getWidth();
                    if (feedx < 30) {
                        feedy = 70;
                        feedx = 60;
                        checkx = feedx;
                        checky = feedy;
                        movingbottom = false;
                    }
                } else {
                    checkx -= 120;
                    imagepresent = enlargeicon(checkx, checky, pagenumber,
                            Istart, Iend);
                    if (imagepresent == -1) {
                        checkx += 120;
                    }
                }
            }
            if (gameAction == Canvas.DOWN) {
                checky += 110;

                imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
                        Iend);
                if (imagepresent == -1) {
                    checky -= 110;
                    feedy = 305;
                    feedx = 30;
                    movingbottom = true;
                }
            }
            if (gameAction == Canvas.UP) {
                checky -= 110;
                if (movingbottom) {
                    feedx = 60;
                    feedy = 70;
                    checkx = 60;
                    checky = 70;
                    movingbottom = false;
                }

                imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
                        Iend);
                if (imagepresent == -1) {
                    checky += 110;
                }
            } else if (gameAction == Canvas.FIRE) {
                pointerPressed(feedx, feedy);
            }

            break;
        case STATE_SHOWPOPULAR:
            if (gameAction == Canvas.RIGHT) {
                if (movingbottom) {
                    feedx += share.getWidth();
                    if (feedx > 190) {
                        feedy = 70;
                        feedx = 60;
                        checkx = feedx;
                        checky = feedy;
                        movingbottom = false;
                    }
                } else {
                    checkx += 120;

                    imagepresent = enlargeicon(checkx, checky, pagenumber,
                            Istart, Iend);
                    if (imagepresent == -1) {
                        checkx -= 120;
                    }
                }
            }
            if (gameAction == Canvas.LEFT) {
                if (movingbottom) {
                    feedx -= share.getWidth();
                    if (feedx < 30) {
                        feedy = 70;
                        feedx = 60;
                        checkx = feedx;
                        checky = feedy;
                        movingbottom = false;
                    }
                } else {
                    checkx -= 120;
                    imagepresent = enlargeicon(checkx, checky, pagenumber,
                            Istart, Iend);
                    if (imagepresent == -1) {
                        checkx += 120;
                    }
                }
            }
            if (gameAction == Canvas.DOWN) {
                checky += 110;

                imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
                        Iend);
                if (imagepresent == -1) {
                    checky -= 110;
                    feedy = 305;
                    feedx = 30;
                    movingbottom = true;
                }
            }
            if (gameAction == Canvas.UP) {
                checky -= 110;
                if (movingbottom) {
                    feedx = 60;
                    feedy = 70;
                    checkx = 60;
                    checky = 70;
                    movingbottom = false;
                }

                imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
                        Iend);
                if (imagepresent == -1) {
                    checky += 110;
                }
            } else if (gameAction == Canvas.FIRE) {
                pointerPressed(feedx, feedy);
            }

            break;
        case STATE_SHOWMYPHOTOS:
            if (gameAction == Canvas.RIGHT) {
                if (movingbottom) {
                    feedx += share.getWidth();
                    if (feedx > 190) {
                        feedy = 70;
                        feedx = 60;
                        checkx = feedx;
                        checky = feedy;
                        movingbottom = false;
                    }
                } else {
                    checkx += 120;

                    imagepresent = enlargeicon(checkx, checky, pagenumber,
                            Istart, Iend);
                    if (imagepresent == -1) {
                        checkx -= 120;
                    }
                }
            }
            if (gameAction == Canvas.LEFT) {
                if (movingbottom) {
                    feedx -= share.getWidth();
                    if (feedx < 30) {
                        feedy = 70;
                        feedx = 60;
                        checkx = feedx;
                        checky = feedy;
                        movingbottom = false;
                    }
                } else {
                    checkx -= 120;
                    imagepresent = enlargeicon(checkx, checky, pagenumber,
                            Istart, Iend);
                    if (imagepresent == -1) {
                        checkx += 120;
                    }
                }
            }
            if (gameAction == Canvas.DOWN) {
                checky += 110;

                imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
                        Iend);
                if (imagepresent == -1) {
                    checky -= 110;
                    feedy = 305;
                    feedx = 30;
                    movingbottom = true;
                }
            }
            if (gameAction == Canvas.UP) {
                checky -= 110;
                if (movingbottom) {
                    feedx = 60;
                    feedy = 70;
                    checkx = 60;
                    checky = 70;
                    movingbottom = false;
                }

                imagepresent = enlargeicon(checkx, checky, pagenumber, Istart,
                        Iend);
                if (imagepresent == -1) {
                    checky += 110;
                }
            } else if (gameAction == Canvas.FIRE) {
                pointerPressed(feedx, feedy);
            }

            break;

        case STATE_FULLSIZEIMAGESCREEN:

            if (gameAction == Canvas.DOWN) {
                // DOWN moves the hand to (117, 305) and UP back to (190, 270); FIRE presses at the
                // hand.
                fullx = 117;
                fully = 270 + 35;

            }

            if (gameAction == Canvas.UP) {
                fullx = 190;
                fully = 270;

            } else if (gameAction == Canvas.FIRE) {
                pointerPressed(fullx, fully);
            }

            break;

        case STATE_SHOWOTHERPROF:
            if (gameAction == Canvas.DOWN) {
                myproY = myproY + 30 + (myprobutton.getHeight() - hand.getHeight()) / 2;
                // The other profile has only two side buttons, so the hand drops to the bottom bar
                // past y 70 instead of 120.
                if (myproY > 70) {
                    myproX = gapX - (myprobutton.getWidth() - hand.getWidth()) / 2 + (share.getWidth() - hand.getWidth()) / 2;
                    myproY = gapY;
                }
            } else if (gameAction == Canvas.RIGHT) {
                myproX += share.getWidth();
                if (myproX > 143) {
                    myproY = 30;
                    myproX = screenWidth / 2;
                }

            } else if (gameAction == Canvas.UP) {
                myproY = myproY - 30 - (myprobutton.getHeight() - hand.getHeight()) / 2;
                if (myproY < 30) {
                    myproX = gapX - (myprobutton.getWidth() - hand.getWidth()) / 2 + (share.getWidth() - hand.getWidth()) / 2;
                    myproY = gapY;
                }
                if (myproY < gapY) {
                    myproY = 30;
                    myproX = screenWidth / 2;
                }
            } else if (gameAction == Canvas.LEFT) {
                if (myproY > 120)
                {

                    myproX -= share.getWidth();

                }
                if (myproX < -gapX) {
                    myproY = 30;
                    myproX = screenWidth / 2;
                }

            } else if (gameAction == Canvas.FIRE) {
                pointerPressed(myproX + (myprobutton.getWidth() - hand.getWidth()) / 2, myproY + (myprobutton.getHeight() - hand.getHeight()) / 2);

            }

            break;

        default:
            break;

        }
        
}

    // Turns a released game action on the current screen into the matching pointer release.
    private void handleKeyreleased(int currentState, int gameAction) {
        // FIRE releases at the same point that handleKeypressed pressed, so the press and release
        // hit the same button.
        switch (currentState) {
        case STATE_MYPROFILE:
            if (gameAction == FIRE) {
                pointerReleased(myproX
                        + (myprobutton.getWidth() - hand.getWidth()) / 2, myproY
                        + (myprobutton.getHeight() - hand.getHeight()) / 2);
            }
            break;

        case STATE_SHARE:
            if (gameAction == FIRE) {
                pointerReleased(shareX, shareY);
            }
            break;
        case STATE_SHOWFEEDS:
            // The probe is committed to the drawn hand only if the press found a thumbnail there;
            // a failed probe leaves the hand where it was.
            if (gameAction == Canvas.RIGHT) {
                if (imagepresent != -1) {
                    feedx = checkx;
                }
            } else if (gameAction == Canvas.LEFT) {
                if (imagepresent != -1) {
                    feedx = checkx;
                }
            }
            if (gameAction == Canvas.DOWN) {
                if (imagepresent != -1) {
                    feedy = checky;
                }
            } else if (gameAction == Canvas.UP) {
                if (imagepresent != -1) {
                    feedy = checky;
                }
            }
            if (gameAction == FIRE) {
                pointerReleased(feedx, feedy);
            }
            break;

        case STATE_SHOWNEWEST:
            if (gameAction == Canvas.RIGHT) {
                if (imagepresent != -1) {
                    feedx = checkx;
                }
            } else if (gameAction == Canvas.LEFT) {
                if (imagepresent != -1) {
                    feedx = checkx;
                }
            }
            if (gameAction == Canvas.DOWN) {
                if (imagepresent != -1) {
                    feedy = checky;
                }
            } else if (gameAction == Canvas.UP) {
                if (imagepresent != -1) {
                    feedy = checky;
                }
            }

            if (gameAction == FIRE) {
                pointerReleased(feedx, feedy);
            }
            break;
        case STATE_SHOWFETCHEDIMAGES:
            if (gameAction == Canvas.RIGHT) {
                if (imagepresent != -1) {
                    feedx = checkx;
                }
            } else if (gameAction == Canvas.LEFT) {
                if (imagepresent != -1) {
                    feedx = checkx;
                }
            }
            if (gameAction == Canvas.DOWN) {
                if (imagepresent != -1) {
                    feedy = checky;
                }
            } else if (gameAction == Canvas.UP) {
                if (imagepresent != -1) {
                    feedy = checky;
                }
            }

            if (gameAction == FIRE) {
                pointerReleased(feedx, feedy);
            }
            break;
        case STATE_SHOWPOPULAR:
            if (gameAction == Canvas.RIGHT) {
                if (imagepresent != -1) {
                    feedx = checkx;
                }
            } else if (gameAction == Canvas.LEFT) {
                if (imagepresent != -1) {
                    feedx = checkx;
                }
            }
            if (gameAction == Canvas.DOWN) {
                if (imagepresent != -1) {
                    feedy = checky;
                }
            } else if (gameAction == Canvas.UP) {
                if (imagepresent != -1) {
                    feedy = checky;
                }
            }

            if (gameAction == FIRE) {
                pointerReleased(feedx, feedy);
            }
            break;
        case STATE_SHOWMYPHOTOS:
            if (gameAction == Canvas.RIGHT) {
                if (imagepresent != -1) {
                    feedx = checkx;
                }
            } else if (gameAction == Canvas.LEFT) {
                if (imagepresent != -1) {
                    feedx = checkx;
                }
            }
            if (gameAction == Canvas.DOWN) {
                if (imagepresent != -1) {
                    feedy = checky;
                }
            } else if (gameAction == Canvas.UP) {
                if (imagepresent != -1) {
                    feedy = checky;
                }
            }
            if (gameAction == FIRE) {
                pointerReleased(feedx, feedy);
            }
            break;
        case STATE_FULLSIZEIMAGESCREEN:
            if (gameAction == FIRE) {
                pointerReleased(fullx, fully);
            }
            break;
        case STATE_SHOWOTHERPROF:
            if (gameAction == FIRE) {
                pointerReleased(myproX
                        + (myprobutton.getWidth() - hand.getWidth()) / 2, myproY
                        + (myprobutton.getHeight() - hand.getHeight()) / 2);
            }
            break;
        }

    }

    private void drawstop(Graphics grx) {
        
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                Font.SIZE_SMALL);
        grx.setColor(52, 98, 130);
        grx.fillRect(0, 0, screenWidth, screenHeight);
        grx.setColor(255, 255, 255);
        grx.drawString("UNSUPPORTED FILE", screenWidth >> 1, screenHeight >> 1,
                Graphics.HCENTER | Graphics.BASELINE);

    }

    /**
     * Builds a new registration form on each call, with a 10-character name limit; commandAction
     * handles its two commands.
     */
    public void username() {
        form2 = new Form("Registration");
        name = new TextField("Username name:", "", 10,
                TextField.ANY);
        ok2 = new Command("SUBMIT", Command.OK, 2);
        back2 = new Command("Back", Command.EXIT, 2);
        form2.append(name);
        form2.addCommand(ok2);
        form2.addCommand(back2);
        form2.setCommandListener(this);
        Display.getDisplay(mid).setCurrent(form2);

    }

    private void drawloading1image(Graphics grx) {
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                Font.SIZE_SMALL);
        grx.setColor(52, 98, 130);
        grx.fillRect(0, 0, screenWidth, screenHeight);
        stringwidth = AF.stringWidth(wait, 1);
        grx.setColor(255, 255, 255);
        grx.setFont(font);
        grx.drawString(wait, screenWidth >> 1, screenHeight >> 1,
                Graphics.HCENTER | Graphics.BASELINE);

    }

    private Image changesize(Image fullsizeimage) {
        // Fits the photo in two steps: width over 240 is squeezed to 240, then height over 243 (76
        // % of 320) sets the size to 192 x 243. Example: 480 x 360 becomes 240 x 360, then 192 x
        // 243.
        if (fullsizeimage.getWidth() > screenWidth) {
            fullsizeimage = rescaleImage(fullsizeimage, screenWidth,
                    fullsizeimage.getHeight());
        }
        if ((fullsizeimage.getHeight()) > ((screenHeight * 76) / 100)) {
            fullsizeimage = rescaleImage(fullsizeimage, (screenWidth * 80) / 100,
                    (screenHeight * 76) / 100);
        }
        return fullsizeimage;
    }

    private void createeffectscreen(Graphics grx) {
        // m counts the columns of the second icon row and starts at 0 on every paint.
        m = 0;
        grx.setColor(52, 98, 130);
        grx.fillRect(0, 0, screenWidth, screenHeight);

        // The processed pixels are drawn centred, 5 px from the top; the row width passed as scan
        // length is face's width.
        grx.drawRGB(renderedData, 0, face.getWidth(),
                (screenWidth - face.getWidth()) / 2, 5,
                face.getWidth(),
                face.getHeight(),
                false);

       // Icons 0 to 5 go on row one (y 250) and 6 to 11 on row two (y 270), 30 px apart from x 35.
       // The hand's (X + 40, Y) lands 5 px right of and 4 px below an icon's corner.
       for (int r = 0; r <= 5; r++) {
           grx.drawImage(icon[r],(r * 30) + 35,250,0);
       }
       for (int n = 6; n<= 11; n++) {
           grx.drawImage(icon[n],(m * 30) +35,270,0);
           m++;
       }

        // Each strip button uses one of two 39-px slices, chosen by its highlight flag, with a
        // label slice drawn on top.
        if (!Click1) {
            grx.drawRegion(strip, 0, 0, 39, strip.getHeight(),
                    Sprite.TRANS_NONE, 0, screenHeight - strip.getHeight()
                            + 5, 0);
        } else {
            grx.drawRegion(strip, 43, 0, 39, strip.getHeight(),
                    Sprite.TRANS_NONE, 0, screenHeight - strip.getHeight()
                            + 5, 0);
        }

        grx.drawRegion(strip, 115, 0, 26, strip.getHeight(), Sprite.TRANS_NONE,
                0 + 7, screenHeight - strip.getHeight() + 5, 0);

        if (!okClick) {
            grx.drawRegion(strip, 0, 0, 39, strip.getHeight(),
                    Sprite.TRANS_NONE, 0 + 48, screenHeight - strip.getHeight()
                            + 5, 0);
        } else {
            grx.drawRegion(strip, 43, 0, 39, strip.getHeight(),
                    Sprite.TRANS_NONE, 0 + 48, screenHeight - strip.getHeight()
                            + 5, 0);
        }

        grx.drawRegion(strip, 147, 0, 16, strip.getHeight(), Sprite.TRANS_NONE,
                0 + 61, screenHeight - strip.getHeight() + 5, 0);

        if (!homeClick) {
            grx.drawRegion(strip, 0, 0, 39, strip.getHeight(),
                    Sprite.TRANS_NONE, screenWidth - 117 + 30, screenHeight
                            - strip.getHeight() + 5, 0);
        } else {
            grx.drawRegion(strip, 43, 0, 39, strip.getHeight(),
                    Sprite.TRANS_NONE, screenWidth - 117 + 30, screenHeight
                            - strip.getHeight() + 5, 0);
        }

        grx.drawRegion(strip, 168, 0, 21, strip.getHeight(), Sprite.TRANS_NONE,
                screenWidth - 117 + 40, screenHeight - strip.getHeight() + 5,
                0);

        if (!Click2) {
            grx.drawRegion(strip, 0, 0, 39, strip.getHeight(),
                    Sprite.TRANS_NONE, screenWidth - 39, screenHeight
                            - strip.getHeight() + 5, 0);
        } else {
            grx.drawRegion(strip, 43, 0, 39, strip.getHeight(),
                    Sprite.TRANS_NONE, screenWidth - 39, screenHeight
                            - strip.getHeight() + 5, 0);
        }

        grx.drawRegion(strip, 85, 0, 27, strip.getHeight(), Sprite.TRANS_NONE,
                screenWidth - 34, screenHeight - strip.getHeight() + 5,
                0);
        // The hand follows X and Y, which the effect-stepping handlers move in step with type.
        grx.drawImage(hand, X + 40, Y, 0);
    }

    private void drawsavescreen(Graphics grx) {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                Font.SIZE_SMALL);
        grx.setColor(52, 98, 130);
        grx.fillRect(0, 0, screenWidth, screenHeight);

        grx.setColor(255, 255, 255);
        grx.drawString("Image Saved", screenWidth >> 1, screenHeight >> 1,
                Graphics.HCENTER | Graphics.BASELINE);
    }

    private void createsubmitscreen(Graphics grx) {
        grx.setColor(52, 98, 130);
        grx.fillRect(0, 0, screenWidth, screenHeight);

        grx.drawImage(Bottombar, 0, (screenHeight - Bottombar.getHeight()),
                0);

        // Upper and lower buttons sit at a third and at half of the free height, with label slices
        // centred on each; the touch boxes and the hand's y values match these positions.
        if (!Click3) {
            grx.drawImage(myprobutton,
                    (screenWidth - myprobutton.getWidth()) / 2,
                    (screenHeight - myprobutton.getHeight()) / 3, 0);
        } else {
            grx.drawImage(myprobuttonpress,
                    (screenWidth - myprobutton.getWidth()) / 2,
                    (screenHeight - myprobutton.getHeight()) / 3, 0);
        }

        grx.drawRegion(strip, 215, 0, 26, strip.getHeight(), Sprite.TRANS_NONE,
                (screenWidth - 26) / 2,
                (screenHeight - strip.getHeight()) / 3, 0);

        if (!Click4) {
            grx.drawImage(myprobutton,
                    (screenWidth - myprobutton.getWidth()) / 2,
                    (screenHeight - myprobutton.getHeight()) / 2, 0);
        } else {
            grx.drawImage(myprobuttonpress,
                    (screenWidth - myprobutton.getWidth()) / 2,
                    (screenHeight - myprobutton.getHeight()) / 2, 0);
        }
        grx.drawRegion(strip, 245, 0, 36, strip.getHeight(), Sprite.TRANS_NONE,
                (screenWidth - 36) / 2,
                (screenHeight - strip.getHeight()) / 2, 0);

        drawNextbutton(grx);
        drawBackbutton(grx);

        // The Back label uses Back's x and the other slice uses Next's x, both 5 px below the
        // strip's top.
        grx.drawRegion(strip, 115, 0, 26, strip.getHeight(), Sprite.TRANS_NONE,
                startBackX + (button.getWidth() - 26) / 2, screenHeight
                        - strip.getHeight() + 5, 0);
        grx.drawRegion(strip, 193, 0, 20, strip.getHeight(), Sprite.TRANS_NONE,
                startNextX + (button.getWidth() - 20) / 2, screenHeight
                        - strip.getHeight() + 5, 0);
    }

    private void drawsuploadedscreen(Graphics grx) {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                Font.SIZE_SMALL);
        grx.setColor(52, 98, 130);
        grx.fillRect(0, 0, screenWidth, screenHeight);
        grx.setColor(255, 255, 255);
        // photoCH tells a profile-picture change from a plain upload.
        if (photoCH) {
            grx.drawString("Profilepic Changed", screenWidth >> 1,
                    screenHeight >> 1, Graphics.HCENTER | Graphics.BASELINE);

        } else {
            grx.drawString("Image Uploaded", screenWidth >> 1,
                    screenHeight >> 1, Graphics.HCENTER | Graphics.BASELINE);
        }
    }
}
