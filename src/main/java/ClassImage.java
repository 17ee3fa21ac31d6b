/*
 * Loads the game's images once in the constructor and keeps them in fields for other code to draw,
 * with the two pipe images resized to 50x320. All loads share one try block, so a failure leaves
 * that image and every later one null.
 */
import javax.microedition.lcdui.Image;

public class ClassImage {
    Image meoa, meob,meoc;
    Image onga, ongb;
    Image co, tuyet,dat,nuoc,bg,nui,may,sun,table,logo,menu,select,ok,gameover,fb;
    Tool tool =  new Tool();

    public ClassImage(int SCREEN_WIDTH, int SCREEN_HEIGHT) {
        try {
            // The console traces before and after the first loads show how far loading got.
            System.out.println("L a la ");
            meoa = Image.createImage("/meoa.png");
            ok = Image.createImage("/ok.png");
            fb = Image.createImage("/fb.png");
            gameover = Image.createImage("/gameover.png");
            select = Image.createImage("/select.png");       
            System.out.println("select");
            menu = Image.createImage("/menu.png");
            
            logo = Image.createImage("/logo.png");
            
            sun = Image.createImage("/sun.png");
            table = Image.createImage("/table.png");
            
            may = Image.createImage("/may.png");
            dat = Image.createImage("/go.png");
            
            meob = Image.createImage("/meob.png");
            
            meoc = Image.createImage("/meoc.png");
            
            // Each pipe image is loaded and then replaced by its resized copy, so only the 50x320
            // version stays referenced.
            onga = Image.createImage("/onga.png");
            // Pipes are scaled to 50x320 because Pipes offsets the upper pipe by exactly 320 px.
            onga = tool.imgResize(onga, 50, 320);
            
            ongb = Image.createImage("/ongb.png");
            ongb = tool.imgResize(ongb, 50, 320);
            
            nuoc = Image.createImage("/nuoc.png");
            
            tuyet = Image.createImage("/tuyet.png");
            
            bg = Image.createImage("/bg.png");
            
            nui = Image.createImage("/nui.png");
            
        } catch (Exception e) {
        
        }
    }
}
