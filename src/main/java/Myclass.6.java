import java.util.Hashtable;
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
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

class Myclass extends Canvas implements Runnable, CommandListener {

    int currentENLARGE;
    static int currentState = 1;
    boolean appEnd = false;
    boolean connecting = false;
    boolean otherfeed = false;
    String wait = "Please wait";
    int stringwidth;
    int addcmnt = 0;
    int loadx = 0;
    boolean othersfeeds = false;
    int INDEX;
    Form form1, form2;
    String userId = null;
    TextField commentbox, name;
    Command ok, back, ok2, back2;
    String phtname;
    int screenWidth = 240, screenHeight = 320;
    static MIDlet mid;
    RecordStore setindex = null;
    Image[] loadicon = new Image[3];
    static String myid;
    String[] fuserid = null;
    String[] fphtid = null;
    String[] imageurl = null;
    String[] nuserid = null;
    String[] nphtid = null;
    String[] puserid = null;
    String[] pphtid = null;
    String[] mphtid = null;
    Image button, buttonpress;
    int startBackX, startBackY;
    boolean backClick = false;
    Connectionclass CC;
    AFont AF;
    Image face = null;
    int[] renderedData, data;
    static Hashtable vservConfigHashTable;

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

        if (loadx % 2 == 0) {

            g.drawImage(loadicon[2], loadx + (loadx) / 4, screenHeight / 2 + 20, 0);
            g.drawImage(loadicon[1], loadx + (loadx) / 3, screenHeight / 2 + 20, 0);
            g.drawImage(loadicon[0], loadx + (loadx) / 2, screenHeight / 2 + 20, 0);

        }
    }

    public void run() {
        while ((!appEnd)) {
            if (connecting) {
                currentState = 4;
            }

            if (currentState == 1) {
                try {
                    Thread.sleep(800);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                currentState = 2;
            }
            try {
                if (currentState == 47) {
                    if (face != null) {
                        data = new int[face.getWidth() * face.getHeight()];
                        renderedData = new int[face.getWidth() * face.getHeight()];

                        face.getRGB(data, 0,
                                face.getWidth(), 0, 0,
                                face.getWidth(),
                                face.getHeight());
                        for (int i = 0; i < (face.getWidth() * face.getHeight()); i++) {
                            renderedData[i] = data[i];
                            currentState = 46;
                        }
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

    public void commandAction(Command c, Displayable d) {

        if (d == form1) {
            if (c == back) {
                Display.getDisplay(mid).setCurrent(this);
                currentState = 39;
            }
            if (c == ok) {
                str_commnt = commentbox.getString();
                commentbox.setString("");
                if (str_commnt.length() > 0) {
                    addcmnt = 1;
                    str_commnt = encodeParam(str_commnt);
                    Display.getDisplay(mid).setCurrent(this);
                    switchUrl(40, "");
                }
            }
        }

        if (d == form2) {
            if (c == ok2) {
                user = name.getString();

                if (user.length() == 0) {
                    currentState = 3;
                } else {
                    user = encodeParam(user);
                    switchUrl(44, "");
                }
                Display.getDisplay(mid).setCurrent(this);

            }
            if (c == back2) {
                Display.getDisplay(mid).setCurrent(this);
                currentState = 3;
            }
        }

    }

    // percent-encodes a value for use as a query parameter
    private static String encodeParam(String s) {
        byte[] bytes;
        try {
            bytes = s.getBytes("UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            bytes = s.getBytes();
        }
        String hex = "0123456789ABCDEF";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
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
        connecting = true;
        CC.quit = false;
        String str = null, url = null, baseurl = "http://203.0.113.10/photopia/finalphotopiaapp.aspx?";
        int type = 0;

        switch (STATE) {
            case 1:
                try {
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
            case 2:
                if (surl.length() != 0) {
                    url = surl;
                    type = 2;
                    CC.CreateConnection(url, type);
                }
                break;

            case 9:
                if (othersfeeds) {
                    switch (currentENLARGE) {
                        case 25:
                            url = baseurl + "screentype=10&user_id=" + fuserid[INDEX];
                            type = 3;
                            CC.CreateConnection(url, type);
                            otherfeed = true;
                            break;
                        case 26:
                            url = baseurl + "screentype=10&user_id=" + nuserid[INDEX];
                            type = 3;
                            CC.CreateConnection(url, type);
                            otherfeed = true;

                            break;
                        case 27:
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
            case 10:
                type = 5;
                url = baseurl + "screentype=9";
                CC.CreateConnection(url, type);
                break;
            case 11:
                type = 7;
                url = baseurl + "screentype=8";
                CC.CreateConnection(url, type);
                break;
            case 14:
                type = 4;
                CC.CreateConnection(imageurl[imageindex], type);
                break;
            case 15:
                type = 6;
                CC.CreateConnection(imageurl[imageindex], type);
                break;
            case 18:
                type = 8;
                CC.CreateConnection(imageurl[imageindex], type);
                break;
            case 20:
                type = 9;
                url = baseurl + "screentype=22&user_id=" + myid;
                CC.CreateConnection(url, type);
                break;
            case 22:
                type = 10;
                CC.CreateConnection(imageurl[imageindex], type);
                break;
            case 23:
                type = 11;
                switch (currentENLARGE) {
                    case 24:
                        url = baseurl + "screentype=13&user_id=" + myid + "&photo_id=" + mphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 25:
                        url = baseurl + "screentype=13&user_id=" + fuserid[INDEX] + "&photo_id=" + fphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 26:
                        url = baseurl + "screentype=13&user_id=" + nuserid[INDEX] + "&photo_id=" + nphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 27:
                        url = baseurl + "screentype=13&user_id=" + puserid[INDEX] + "&photo_id=" + pphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }
                break;
            case 28:
                type = 12;
                if (surl.length() != 0) {
                    CC.CreateConnection(surl, type);
                }
                break;
            case 30:
                type = 13;
                switch (currentENLARGE) {
                    case 24:
                        url = baseurl + "screentype=5" + "&user_id=" + myid + "&photo_id=" + mphtid[INDEX] + "&com_user_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case 25:
                        url = baseurl + "screentype=5" + "&user_id=" + fuserid[INDEX] + "&photo_id=" + fphtid[INDEX] + "&com_user_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case 26:
                        url = baseurl + "screentype=5" + "&user_id=" + nuserid[INDEX] + "&photo_id=" + nphtid[INDEX] + "&com_user_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case 27:
                        url = baseurl + "screentype=5" + "&user_id=" + puserid[INDEX] + "&photo_id=" + pphtid[INDEX] + "&com_user_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                }
                break;

            case 32:
                type = 14;
                switch (currentENLARGE) {
                    case 25:
                        url = baseurl + "screentype=15&user_id=" + myid + "&com_user_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;

                    case 26:
                        url = baseurl + "screentype=15&user_id=" + myid + "&com_user_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 27:
                        url = baseurl + "screentype=15&user_id=" + myid + "&com_user_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }

                break;
            case 33:
                type = 15;
                if (surl.length() != 0) {
                    CC.CreateConnection(surl, type);
                }
                break;

            case 35:
//                {Follow}
                type = 13;
                switch (currentENLARGE) {
                    case 25:
                        url = baseurl + "screentype=7&actiontype=1&user_id=" + myid + "&follow_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 26:
                        url = baseurl + "screentype=7&actiontype=1&user_id=" + myid + "&follow_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 27:
                        url = baseurl + "screentype=7&actiontype=1&user_id=" + myid + "&follow_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }

                break;
            case 36:
//                {Unfollow}
                type = 13;
                switch (currentENLARGE) {
                    case 25:
                        url = baseurl + "screentype=7&actiontype=-1&user_id=" + myid + "&follow_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 26:
                        url = baseurl + "screentype=7&actiontype=-1&user_id=" + myid + "&follow_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 27:
                        url = baseurl + "screentype=7&actiontype=-1&user_id=" + myid + "&follow_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }

                break;
            case 37:
                type = 13;
                url = baseurl + "screentype=12&user_id=" + myid + "&photo_id=" + mphtid[INDEX] + "&photo__url_name=" + phtname;
                CC.CreateConnection(url, type);
                break;
            case 38:
                type = 16;
                switch (currentENLARGE) {
                    case 24:
                        url = baseurl + "screentype=6&actiontype=6&photo_id=" + mphtid[INDEX] + "&user_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case 25:
                        url = baseurl + "screentype=6&actiontype=6&photo_id=" + fphtid[INDEX] + "&user_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 26:
                        url = baseurl + "screentype=6&actiontype=6&photo_id=" + nphtid[INDEX] + "&user_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 27:
                        url = baseurl + "screentype=6&actiontype=6&photo_id=" + pphtid[INDEX] + "&user_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }


                break;
            case 40:
//                {Add message}
                type = 13;
                switch (currentENLARGE) {
                    case 24:
                        url = baseurl + "screentype=6&user_id=" + myid + "&com_user_id=" + myid + "&photo_id=" + mphtid[INDEX] + "&comment=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                    case 25:
                        url = baseurl + "screentype=6&user_id=" + fuserid[INDEX] + "&com_user_id=" + myid + "&photo_id=" + fphtid[INDEX] + "&comment=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                    case 26:
                        url = baseurl + "screentype=6&user_id=" + nuserid[INDEX] + "&com_user_id=" + myid + "&photo_id=" + nphtid[INDEX] + "&comment=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                    case 27:
                        url = baseurl + "screentype=6&user_id=" + puserid[INDEX] + "&com_user_id=" + myid + "&photo_id=" + pphtid[INDEX] + "&comment=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                }

                break;
            case 44:
                type = 17;
                url = baseurl + "screentype=1&user_name=" + user;
                CC.CreateConnection(url, type);
                break;
        }
    }
    // index into imageurl of the image to download
    int imageindex = 0;
}
