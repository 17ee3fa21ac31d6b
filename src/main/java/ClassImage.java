import javax.microedition.lcdui.Image;

/**
 * Loads every game image once at construction.
 */
public class ClassImage {
    Image meoa, meob,meoc;
    Image onga, ongb;
    Image co, tuyet,dat,nuoc,bg,nui,may,sun,table,logo,menu,select,ok,gameover,fb;
    Tool tool =  new Tool();

    public ClassImage(int SCREEN_WIDTH, int SCREEN_HEIGHT) {
        // All loads share one try, so the first failure leaves that field and every later one
        // null.
        try {
            System.out.println("L a la ");
            meoa = Image.createImage("/meoa.png");
            ok = Image.createImage("/ok.png");
            fb = Image.createImage("/fb.png");
            gameover = Image.createImage("/gameover.png");
            select = Image.createImage("/select.png");       
            System.out.println("select");
            this.select = select;
            this.meoa = meoa;
            menu = Image.createImage("/menu.png");
            this.menu = menu;
            
            logo = Image.createImage("/logo.png");
            this.logo = logo;
            
            sun = Image.createImage("/sun.png");
            this.sun = sun;
            table = Image.createImage("/table.png");
            this.table = table;
            
            may = Image.createImage("/may.png");
            this.may = may;
            dat = Image.createImage("/go.png");
            this.dat = dat;
            
            meob = Image.createImage("/meob.png");
            this.meob = meob;
            
            meoc = Image.createImage("/meoc.png");
            this.meoc = meoc;
            
            onga = Image.createImage("/onga.png");
            // Pipes are scaled to 50x320 because Pipes offsets the upper pipe by exactly 320 px.
            onga = tool.imgResize(onga, 50, 320);
            this.onga = onga;
            
            // Same 50x320 size as onga, so both pipe images line up at one x.
            ongb = Image.createImage("/ongb.png");
            ongb = tool.imgResize(ongb, 50, 320);
            this.ongb = ongb;
            
            nuoc = Image.createImage("/nuoc.png");
            this.nuoc = nuoc;
            
            tuyet = Image.createImage("/tuyet.png");
            this.tuyet = tuyet;
            
            bg = Image.createImage("/bg.png");
            this.bg = bg;
            
            nui = Image.createImage("/nui.png");
            this.nui = nui;
            
        } catch (Exception e) {
        
        }
    }
}
