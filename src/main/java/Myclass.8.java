import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Canvas screen that draws each view and hit-tests touches on fixed pixel positions laid out for a
 * 240x320 display.
 */
class Myclass extends Canvas implements Runnable, CommandListener {
//..........................................................................................................................................
    static int currentState = 1;
//..........................................................................................................................................
    boolean connecting = false;
    boolean photoCH = false;
    
    boolean middleClick = false;
    boolean backupClick = false;
  String errortext = "Error";
  int listlth;
  int pages;
    boolean photochange , othersfeeds = false;
    int screenWidth = 240;
    int screenHeight = 320;
    
    
    int gapX = 18;
    int row = 2;
    int limit=4;
    int xx = 20,yy = 30;
    int feedx,checkx;
    int feedy,checky;
    
    Image Bottombar;
    Image title;
    Image strip;
    Image likeicon,galleryicon,cameraicon;
    
    Image recimages[];
    String[] flikes = null;
    int[] Imgx;
    int[] Imgy;
    
    Image button,buttonpress;
    Image myprobutton,myprobuttonpress;
    Image share;
    Image feeds;
    Image newest ;
    Image popular;
    Image profile;
    
    Image sharepress;
    Image feedspress;
    Image newestpress;
    Image profilepress;
    Image popularpress;
    
    //position of buttons
    int startNextX , startBackX;
    int startNextY , startBackY;
    boolean nextClick = false;
    boolean backClick = false;
    boolean shareClick = false;
    boolean feedClick = false;
    boolean NewClick = false;
    boolean popClick = false;
    boolean myproClick = false;
    boolean cameraClick = false;
    boolean GalleryClick = false;
    AFont  AF;
   

   
 
    boolean movingbottom = false;
//............... drawing share bar method ......................................................................................
    private void drawbottombuttons(Graphics g) {
 // If any of the five normal images is null, all ten are reloaded. A failed load leaves the later
 // images null, and the next paint tries the whole set again.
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
        // Bottombar must already be loaded. Every button takes its slot width and its vertical
        // centring from share, so all five images are assumed to be share's size. Example: bar 50
        // high, share 40 high gives y = 320 - 50 + 5 = 275.
        if(shareClick == false){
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
          if(galleryicon == null || cameraicon == null){
             try {
                 galleryicon = Image.createImage("/galleryicon.png");
                 cameraicon = Image.createImage("/cameraicon.png");
             } catch (IOException ex) {
                 ex.printStackTrace();
             }
          }
          
          if(cameraClick == false) {
          // The camera button sits screenHeight/10 above centre (32 px on a 320 screen). The
          // gallery button sits the same distance below.
          g.drawImage(myprobutton, (screenWidth-myprobutton.getWidth())/2,((screenHeight-myprobutton.getHeight())/2)- (screenHeight/10), 0);
          }else{
          g.drawImage(myprobuttonpress, (screenWidth-myprobutton.getWidth())/2,((screenHeight-myprobutton.getHeight())/2)- (screenHeight/10), 0);
          }
          g.drawImage(cameraicon, ((screenWidth-myprobutton.getWidth())/2) +(myprobutton.getWidth()-cameraicon.getWidth())/2,(((screenHeight-myprobutton.getHeight())/2)- (screenHeight/10))+(myprobutton.getHeight()-cameraicon.getWidth())/2, 0);
          
          if(GalleryClick == false){
          g.drawImage(myprobutton, (screenWidth-myprobutton.getWidth())/2,((screenHeight-myprobutton.getHeight())/2)+ (screenHeight/10), 0);
          }else{
          g.drawImage(myprobuttonpress, (screenWidth-myprobutton.getWidth())/2,((screenHeight-myprobutton.getHeight())/2)+ (screenHeight/10), 0);
          }
          g.drawImage(galleryicon, ((screenWidth-myprobutton.getWidth())/2) +(myprobutton.getWidth()-galleryicon.getWidth())/2,(((screenHeight-myprobutton.getHeight())/2)+ (screenHeight/10))+(myprobutton.getHeight()-galleryicon.getWidth())/2, 0);
    }
    
    
    
    
    //Next and Back button clicked
    private void leftrightclicked(int x, int y){
        // The tests are strict, so a touch exactly on an edge does not count. Both flags may be
        // set, and this method never clears either.
        if (x > startNextX && x < (startNextX + button.getWidth()) && y > startNextY && y < (startNextY + button.getHeight())){
            nextClick = true;
        }
        if (x > startBackX && x < (startBackX + button.getWidth()) && y > startBackY && y < (startBackY + button.getHeight())){
            backClick = true;
        }
    }
//................. middlebuttonclicked ......................................................................................
    private void middlebuttonclicked(int x, int y){
        // This tests the box centred on the screen with no vertical offset.
        if (x > (screenWidth-myprobutton.getWidth())/2 && x < (((screenWidth-myprobutton.getWidth())/2) + myprobutton.getWidth()) && y > (screenHeight-myprobutton.getHeight())/2 && y < ((screenHeight-myprobutton.getHeight())/2)+ myprobutton.getHeight()){
           middleClick = true;
        }
    }
     //................ Create gridview ..........................................
     int I = 0;int remaining;
     /**
      * Lays items out two per row and four per page in 80 px cells with 40 px horizontal and 30 px
      * vertical gaps. Positions repeat on every page: indexes 0-3 get (20,30), (140,30), (20,140),
      * (140,140), and index 4 starts again at (20,30).
      */
     private void createGridview(int listlth){
     movingbottom=false;
         feedx = 60;
         feedy = 70;
         checkx = 60;
         checky = 70;
     pages = 0;
     xx = 20;
     yy = 30;
     int col=2,pagechg,count = 0;
     // Imgx and Imgy are rebuilt only on screens of at least 240x320. On smaller screens they keep
     // their previous contents.
     if(screenWidth>=240 && screenHeight>= 320){
        col=2;
        // This local row shadows the field of the same name.
        int row = 2;
        Imgx = new int[listlth];
        Imgy = new int[listlth];

         if(listlth<=4){
           pages = 1; 
         }else{
           // Ceiling division. For example, 10 items give 10/4 = 2 plus 1 for the remainder, so 3
           // pages. Zero items still count as one page.
           pages = listlth/4;
           if(listlth%4!=0){
             pages+=1;  
           }
         }
         pagechg = 0;
         for(I=0; I<listlth;I++){
             pagechg+=1;

             Imgx[I] = xx;
             Imgy[I] = yy;
             xx +=40+80;
             count+=1;

             if(count==row){
                xx=20;
                yy+=30+80;
                count=0;
             }
             // The row counter has already moved yy down one row, so this reset is what brings the
             // fifth item back to the top of a new page.
             if(pagechg == 4){
                 xx=20;
                 yy=30;
                 pagechg= 0; 
            }
         }
     }
    }
    /**
     * Keeps the message in errortext for the state-41 screen.
     */
    public void AppExit(String al) {
        connecting = false;
        errortext = al;
        currentState = 41;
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
      g.setColor(227, 227, 227);
    // The divider coordinates are fixed to the 240x320 grid built by createGridview.
    g.drawLine(120, title.getHeight(), 120, 242);
    g.drawLine(0, 132, screenWidth, 132);
    g.drawLine(0, 242, screenWidth, 242);
          if(pages == 1){ 
            for(int i=0;i<listlth;i++){
                g.drawImage(recimages[i], Imgx[i], Imgy[i], (0 | 0));
                // The like icon sits 5 px below the 80 px image, and its count is drawn 7 px right
                // of the icon.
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
    /**
     * Same paging rule as appendfeedsimages, without likes.
     */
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
     * Slot i spans gapX + i*share width, exclusive at both ends. A flag set here is cleared only
     * by mainmenureleased.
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
     * All press flags are cleared first, so a touch dragged off a button leaves nothing
     * highlighted. The action then follows the release point, not the press point.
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
            // Share switches state directly without reset() or switchUrl.
            currentState = 8;
        } if (x > share.getWidth()+gapX  && x < (share.getWidth()+gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())) {
                reset();
                // Only the feeds button clears othersfeeds.
                othersfeeds = false;
                switchUrl(9, "");
        }if (x > share.getWidth()*2+gapX  && x < (share.getWidth()*2+gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())){
                reset();
                switchUrl(10, "");
        }if (x > share.getWidth()*3+gapX  && x < (share.getWidth()*3+gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())) {
                reset();
                switchUrl(11, "");
        }if (x > share.getWidth()*4+gapX  && x < (share.getWidth()*4+gapX + share.getWidth()) &&
            y > (screenHeight -Bottombar.getHeight()) + ((Bottombar.getHeight()-share.getHeight())/2) && y < ((screenHeight -Bottombar.getHeight()) +((Bottombar.getHeight()-share.getHeight())/2)+ share.getHeight())) {
               reset();
               switchUrl(1, "");
        }
    }
    
    /**
     * Raises limit by at most one page of four. Example: 10 items at index 8 leave 2, so limit
     * grows by 2. An index past listlth makes remaining negative and lowers limit.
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
        // Drawn above the back button position, raised by the bar height plus 10 px.
        if(backupClick == true){
            g.drawImage(buttonpress,startBackX,(startBackY - Bottombar.getHeight())-10 , Graphics.TOP|Graphics.LEFT);
        }else{
            g.drawImage(button,startBackX,(startBackY - Bottombar.getHeight())-10 , Graphics.TOP|Graphics.LEFT);
        }
        // Copies a 26 px wide band starting at x = 115 of strip and centres it on the button.
        g.drawRegion(strip, 115, 0, 26, strip.getHeight(), 0, startBackX+(button.getWidth()-26)/2, (startBackY -Bottombar.getHeight())-8 +(button.getHeight()-strip.getHeight())/2, 0);
    }
}
