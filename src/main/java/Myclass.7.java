import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/* Source File Name:   Myclass.java */






class Myclass extends Canvas implements Runnable,CommandListener {

    static int currentState = 1;
    boolean connecting;
    String myphoto = "My Photos";
    String Exit = "Exit";
    String Edit = "Edit Profile";
    int listlth;
    int pages;
    int commentlistlth;
    String userId;
    Image fullsizeimage;
    Image otherprofileimage;
    String myusername;
    String totalfollow;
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
    /**
     * These are fixed sizes that all layout below is computed from. The actual canvas size is not
     * read.
     */
    int screenWidth = 240;
    int screenHeight = 320;
    int myproY1 = 30;
    int myproY2 = 60;
    int myproY3 = 90;
    int Istart=0;
    /**
     * Istart, Iend and limit describe a window of 4 thumbnails. Every list response resets them to
     * 0, 4 and 4.
     */
    int Iend=4;
    int limit=4;
    static String myid;
    String feedsusernames[];
    String fuserid[];
    String flikes[];
    String fphtid[];
    String fcommnt[];
    String datetime[];
    String imageurl[];
    String newusernames[];
    String nuserid[];
    String nlikes[];
    String nphtid[];
    String ncommnt[];
    String popusernames[];
    String puserid[];
    String plikes[];
    String pphtid[];
    String pcommnt[];
    String mlikes[];
    String mphtid[];
    String mcommnt[];
    String commenttext[];
    String commentname[];
    Image profileimage;
    Image myprobutton;
    Image myprobuttonpress;
    boolean myproClick1;
    boolean myproClick2;
    boolean myproClick3;
    Parsing P;
    AFont AF;

    /**
     * Handles one server response. strg selects which request it answers, result is the text
     * response, and image is the downloaded picture for the image requests.
     */
    public void fetchparseddata(Image image,String result, int strg)
    {
        String repfix="";

        nextcal:
        switch(strg)
        {
            case 1: // '\001'
                // Fields are nulled first, so if parsing fails partway, the fields after the
                // failing one stay null rather than keeping the previous user's values.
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
                // The profile image is requested only for a non-empty icon URL. Otherwise
                // connecting and currentState are left unchanged here.
                if(icon_url.length() > 0)
                    switchUrl(2, icon_url);
                break;

            case 2: // '\002'
                try
                {
                    profileimage = null;
                    profileimage = image;
                    connecting = false;
                    currentState = 5;
                }
                catch(Exception ex) { }
                break;

            case 3: // '\003'
                try
                {
                    listlength = P.parseString(result, "listofitem");
                    // If "listofitem" is missing or not a number, listlth keeps its value from the
                    // previous list, and the branch below uses that value.
                    listlth = Integer.parseInt(listlength);
                }
                catch(Exception ex) { }
                if(listlth > 0)
                {
                    fuserid = null;
                    flikes = null;
                    fphtid = null;
                    fcommnt = null;
                    datetime = null;
                    feedsusernames = null;
                    imageurl = null;
                    // datetime, imageurl and recimages are shared by all four lists, so loading
                    // one list replaces the dates, icon URLs and thumbnails of whichever list was
                    // shown before.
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
                        // Keys carry the row index as a suffix. With listlth 3 the loop reads
                        // "iconurl0" to "iconurl2", "user_name0" to "user_name2", and so on. Row i
                        // of every array describes the same item.
                        for(int i = 0; i < listlth; i++)
                        {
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
                    // This resets the thumbnail download to slot 0 and a window of 4 items before
                    // the first image request goes out.
                    imageindex = 0;
                    limit = 4;
                    Istart = 0;
                    Iend = 4;
                    createGridview(listlth);
                    switchUrl(14, "");
                }
                else
                {
                    connecting = false;
                    // State 12 is shared by all four list requests when the list is empty.
                    currentState = 12;
                }
                break;

            case 4: // '\004'
                // With pages == 1 every item's thumbnail is fetched. Otherwise fetching stops once
                // imageindex reaches limit. For example, with listlth 10 and limit 4, slots 0 to 3
                // are filled and imageindex ends at 4.
                if(pages == 1)
                {
                    // The image is stored at imageindex before the increment, so imageindex always
                    // names the slot of the next incoming thumbnail. Each thumbnail is scaled to
                    // 80x80.
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    // Each response re-issues request 14 until the last thumbnail arrives. Only
                    // then is connecting cleared and the grid state entered.
                    if(imageindex == listlth)
                    {
                        connecting = false;
                        currentState = 13;
                    }
                    else
                        switchUrl(14, "");
                } else
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == limit)
                    {
                        connecting = false;
                        checkremaining(imageindex, listlth);
                        currentState = 13;
                    }
                    else
                    {
                        switchUrl(14, "");
                    }
                }
                break;

            case 5: // '\005'
                try
                {
                    listlength = P.parseString(result, "listofitem");
                    listlth = Integer.parseInt(listlength);
                }
                catch(Exception ex) { }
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
                            // This list reads its icon from "iconimage" and its like count from
                            // "like", unlike the feed's "iconurl" and "likes" keys.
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
                    switchUrl(15, "");
                }
                else
                {
                    connecting = false;
                    currentState = 12;
                }
                break;

            case 6: // '\006'
                if(pages == 1)
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == listlth)
                    {
                        connecting = false;
                        currentState = 16;
                    }
                    else
                        switchUrl(15, "");
                } else
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == limit)
                    {
                        connecting = false;
                        checkremaining(imageindex, listlth);
                        currentState = 16;
                    }
                    else
                    {
                        switchUrl(15, "");
                    }
                }
                break;

            case 7: // '\007'
                try
                {
                    listlength = P.parseString(result, "listofitem");
                    listlth = Integer.parseInt(listlength);
                }
                catch(Exception ex) { }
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
                    switchUrl(18, "");
                }
                else
                {
                    connecting = false;
                    currentState = 12;
                }
                break;

            case 8: // '\b'
                if(pages == 1)
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == listlth)
                    {
                        connecting = false;
                        currentState = 19;
                    }
                    else
                        switchUrl(18, "");
                } else
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == limit)
                    {
                        connecting = false;
                        checkremaining(imageindex, listlth);
                        currentState = 19;
                    }
                    else
                    {
                        switchUrl(18, "");
                    }
                }
                break;

            case 9: // '\t'
                try
                {
                    listlength = P.parseString(result, "listofitem");
                    listlth = Integer.parseInt(listlength);
                }
                catch(Exception ex) { }
                if(listlth > 0)
                {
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
                            // This list has no user names or user ids. Its keys are "imageicon"
                            // and "total_likes".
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
                    switchUrl(22, "");
                }
                else
                {
                    connecting = false;
                    currentState = 12;
                }
                break;

            case 10: // '\n'
                if(pages == 1)
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == listlth)
                    {
                        connecting = false;
                        currentState = 21;
                    }
                    else
                        switchUrl(22, "");
                } else
                {
                    recimages[imageindex] = image;
                    recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
                    imageindex++;
                    if(imageindex == limit)
                    {
                        connecting = false;
                        checkremaining(imageindex, listlth);
                        currentState = 21;
                    }
                    else
                    {
                        switchUrl(22, "");
                    }
                }
                break;

            case 11: // '\013'
                try
                {
                    fullphoto = null;
                    phtname = null;
                    fullphoto = P.parseString(result, "fullphoto");
                    phtname = P.parseString(result, "photo_nm");
                    // The full-size photo is requested by the URL just parsed. Its image comes
                    // back as a later response.
                    switchUrl(28, fullphoto);
                }
                catch(Exception ex) { }
                break;

            case 12: // '\f'
                // A null image leaves connecting and currentState untouched, so the screen stays
                // where it was.
                if(image != null)
                {
                    try
                    {
                        fullsizeimage = null;
                        fullsizeimage = image;
                        fullsizeimage = changesize(fullsizeimage);
                        connecting = false;
                        currentState = 29;
                    }
                    catch(Exception ex) { }
                }
                break;

            case 13: // '\r'
                try
                {
                    popup = null;
                    popup = P.parseString(result, "popup");
                    connecting = false;
                    currentState = 31;
                }
                catch(Exception ex) { }
                break;

            case 14: // '\016'
                try
                {
                    othericon = P.parseString(result, "iconurl");
                    followvalue = P.parseString(result, "follow");
                    // The other user's picture is requested only when an icon URL came back. With
                    // an empty URL no state change happens here.
                    if(othericon.length() > 0)
                        switchUrl(33, othericon);
                }
                catch(Exception ex) { }
                break;

            case 15: // '\017'
                otherprofileimage = null;
                try
                {
                    // The image is stored even when it is null, and state 34 is entered either
                    // way.
                    otherprofileimage = image;
                    connecting = false;
                    currentState = 34;
                }
                catch(Exception ex) { }
                break;

            case 16: // '\020'
                try
                {
                    listlength = P.parseString(result, "listofitem");
                    commentlistlth = Integer.parseInt(listlength);
                }
                catch(Exception ex) { }
                // With zero comments the previous commenttext and commentname arrays are kept, yet
                // state 39 is still entered below.
                if(commentlistlth > 0)
                {
                    commenttext = new String[commentlistlth];
                    commentname = new String[commentlistlth];
                    // This loop is outside any try, so an exception from parseString here leaves
                    // fetchparseddata before connecting is cleared.
                    for(int i = 0; i < commentlistlth; i++)
                    {
                        repfix = "comments" + i;
                        commenttext[i] = P.parseString(result, repfix);
                        repfix = "com_user_name" + i;
                        commentname[i] = P.parseString(result, repfix);
                    }

                }
                connecting = false;
                currentState = 39;
                break;

            case 17: // '\021'
                try {
                    userId = P.parseString(result, "user_id");
                    // The id is stored before profile request 1 goes out, so it is already on the
                    // device when that response arrives.
                    writeRecord(userId);
                    switchUrl(1, "");
                }
                catch(Exception ex) { }

                break nextcal;

        }
    }

    private void writeRecord(String text) {
        byte[] rec=null;
        try {
            // Passing true creates the "Myindex11" store if it does not exist yet, so the first
            // login works on an empty device.
            setindex = RecordStore.openRecordStore("Myindex11", true); // Open record store
            try {
                // getBytes() uses the platform default encoding; a reader of this record has to
                // decode it with the same one.
                rec = text.getBytes();
                // addRecord always appends, so every call adds one more record and record ids keep
                // growing.
                setindex.addRecord(rec, 0, rec.length);
                // Record 1 is the first record ever added to this store, not necessarily the one
                // just written.
                byte[] record = setindex.getRecord(1);
                String recordStr = new String(record, 0, record.length);
            } catch (RecordStoreException ex) {
                ex.printStackTrace();
            }
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
        }
    }
    RecordStore setindex = null;
    /**
     * One thumbnail slot per list row. It is reallocated whenever a new list is parsed.
     */
    Image recimages[];
    /**
     * Index of the next thumbnail slot to fill during a list's image download.
     */
    int imageindex = 0;
    private void drawsidebutton(Graphics g) {
        // Face 0, style 1 and size 8 are FACE_SYSTEM, STYLE_BOLD and SIZE_SMALL.
        Font f=Font.getFont(0, 1, 8);
        g.setFont(f);
        if(!myproClick1){
            // Anchor 0 is treated as TOP|LEFT, so each button's left edge sits at the horizontal
            // middle of the screen.
            g.drawImage(myprobutton, screenWidth/2, myproY1, 0);
            g.setColor(255, 255, 255);
            // The label is centred inside the button: x = left + (buttonWidth - textWidth) / 2.
            // With a 100-pixel button and 60-pixel text that gives 120 + 20 = 140.
            g.drawString(myphoto, screenWidth/2+(myprobutton.getWidth()-AF.stringWidth(myphoto, 1))/2, myproY1+10, 0);
        }
        else
        {
            g.drawImage(myprobuttonpress, screenWidth/2, myproY1, 0);
            g.setColor(0, 0, 0);
            g.drawString(myphoto, screenWidth/2+(myprobuttonpress.getWidth()-AF.stringWidth(myphoto, 1))/2, myproY1+10, 0);
        }
        if(!myproClick2){
            // The second button is pushed 10 pixels down and the third 20, so the buttons sit at y
            // 30, 70 and 110 with labels 10 below each.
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
            // The Exit label uses a fixed 45-pixel offset instead of measuring its width.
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
        // With screenHeight 320, screenHeight/3 is 106 by integer division. The four 20-pixel
        // bands start at y 171, 196, 221 and 246, leaving 5-pixel gaps between them.
        g.fillRect(0, (screenHeight/3+50)+15, screenWidth, 20);
        g.fillRect(0, screenHeight/3+70+5+15, screenWidth, 20);
        g.fillRect(0, (screenHeight/3+100)+15, screenWidth, 20);
        g.fillRect(0, (screenHeight/3+120)+20, screenWidth, 20);
        g.setColor(0, 0, 0);
        // Each text line is drawn 5 pixels below the top of its band: y 176, 201, 226 and 251.
        AF.drawString(g, "Followers :", 25, screenHeight/3+50+20, 0,0);
        AF.drawString(g, totalfollow, screenWidth/2, screenHeight/3+50+20, 0,0);
        AF.drawString(g, "Following :", 25, screenHeight/3+85+10, 0,0);
        AF.drawString(g, totalfollowing, screenWidth/2, screenHeight/3+85+10, 0,0);
        AF.drawString(g, "Likes :", 25, screenHeight/3+110+10, 0,0);
        AF.drawString(g, likes, screenWidth/2, screenHeight/3+110+10, 0,0);
        AF.drawString(g, "Comments :", 25, screenHeight/3+135+10, 0,0);
        AF.drawString(g, mytotalcomments, screenWidth/2, screenHeight/3+135+10, 0,0);
    }

}
