import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

/**
 * Game screen with its own loop thread. run picks the screen each frame: 0 and 3 start a new game,
 * 1 menu, 2 speed setting, 4 play.
 */
public class Myca extends GameCanvas implements Runnable {
	/*
	 * graphics
	 */
	private Graphics graphics = super.getGraphics();
	/*
	 * các biến khác
	 */
	private int width, height; // chiều rộng màn hìn chiều cao màn hình
	private int lastKey = 0; // giá trị phím nhấn
	private int counter = 0;
	private int srun = 0;
	private int diem = 0; // điểm chương trình
	private int over = 0; // gameover?
	private int dat = 0;
	private int may = 0; // cho may chay
	private int k2 = 0;
	private int tb = -115; // y của bảng thông báo
	private int tb2 = 0; // tốc độ di chuyển của thông báo
	private int run = 0; // biến chạy chương trình
	private int sleep = 3; // thời gian nghỉ
	private int load = 0;
	private int selectgame = 1;
	private int speed = 47;
	/*
	 * các biến cđk
	 */
	private boolean hack = false;
	private MyApp app;
	/*
	 * các class cụ thể
	 */
	private ClassImage img; // class quản lí ảnh
	private Snow vetuyet; // class điều khiển tuyết
	private Sprite birdSprite; // sprite chim
	private Sprite snowSprite; // sprite tuyết
	private Sprite spc;
	private Sprite menu;
	private Sprite select;
	private Bird bird; // class điều khiển con chim
	private BitmapFont font; // class font
	private Pipes cot; // class điều khiển chướng ngại vật
	private Ground ground;
	private Rms rms; // class quản lí rms
	/*
	 * các biến bổ xung
	 */
	private Image birdImage; // ảnh con chim
	Tool tool;
	int x_table, y_table;
	boolean ispause = false;
	int x_menu, y_menu, w_menu, h_menu;
	static Hashtable configHashTable;
	static MIDlet vservMidlet;
	static boolean isEndInstanceRunning;
	/**
	 * hàm tạo
	 */
	public Myca(MyApp app) {
		super(false);// không chặn sự kiện phím
		this.app = app;
		setFullScreenMode(true);
		graphics = getGraphics(); // the full-screen switch makes a new buffer
		width = getWidth();
		height = getHeight();
		tool = new Tool();
		img = new ClassImage(width, height);// khởi tạo class ảnh
		vetuyet = new Snow(width, height); // khởi tạo class ve tuyết
		font = new BitmapFont(); // khởi tạo class font
		cot = new Pipes(width, height);// khởi tạo class cột
		birdImage = img.meob; // ảnh con chim
		birdSprite = new Sprite(birdImage, 26, 26); // khói tạo con chim
		snowSprite = new Sprite(img.tuyet, 7, 7); // khởi tạo tuyết
		select = new Sprite(img.select, 110, 10);
		menu = new Sprite(img.menu, 35, 15);
		bird = new Bird(); // khởi tạo chim
		ground = new Ground(width, height);
		rms = new Rms(); // khởi tạo rms
		if (rms.getRms("best") == null) {
			rms.addRms("0", "best");
		} // thêm điểm cao
		if (rms.getRms("sleep") == null) {
			rms.addRms("10", "sleep");
			sleep = Integer.parseInt(rms.getRms("sleep"));
			speed=50-sleep;
		} // thêm tốc độ
		x_table = 0;
		y_table = 0;
	}

	/**
	 * hàm khởi chạy của thread
	 */
	public void start() {
		Thread thr = new Thread(this);
		thr.start();
	}

	public void pause() {
		ispause = true;
	}

	public void resume() {
		ispause = false;
	}

	/**
	 * hàm run của thread
	 */

	public void run() {
		graphics.setClip(0, 0, width, height); // xét vùng vẽ
		while (true) {
			if (!ispause) {
				switch (run) {
				case 0:
					newgame();
					break;
				case 1:
					menugame();
					break;
				case 2:
					speedgame();
					break;
				case 3:
					newgame();
					break;
				case 4:
					ve();
				}
				// This delay paces every frame, so sleep is the per-frame wait; the loop keeps
				// spinning while paused.
				tool.sleep(sleep);
			} else {
				tool.sleep(sleep);
				System.out.println("Sleep");
			}
		}
	}

	/**
	 * hàm vẽ khi game đang chạy
	 */
	public void ve() {
		may--;
		// may/2 moves the far cloud at half speed. Once it passes -100 (may about -202), both
		// clouds restart off the right edge.
		if (may / 2 < -100) {
			may = width * 2;
		}
		/*
		 * kiểm tra va chạm
		 */
		if (cot.isRunning()) {
			diem++;// cộng điểm
		} else if (!cot.isRunning()) {
			lastKey = 0;
			birdSprite = new Sprite(img.meoc, 31, 30);
			over++;
		}
		// vẻ
		graphics.setColor(0x1d5193);
		graphics.fillRect(0, 0, width, height);
		graphics.drawImage(img.bg, 0, height - (img.bg.getHeight() + 35),
				Graphics.TOP | Graphics.LEFT);
		graphics.drawImage(img.sun, width - 100, 50, Graphics.TOP
				| Graphics.LEFT);
		graphics.drawImage(img.may, may / 2, 60, Graphics.TOP | Graphics.LEFT);
		graphics.drawImage(img.may, may, 80, Graphics.TOP | Graphics.LEFT);
		cot.ve(graphics, img.onga, img.ongb, birdSprite); // ve cot
		bird.ve(graphics, birdSprite, width, height, lastKey); // ve chim
		vetuyet.ve(graphics, snowSprite); // ve tuyet
		lastKey = 0; // dat lai lastkey
		// Shown score is (diem + width/8)/75 - 1, never below 0. With width 240 and diem 120:
		// (120+30)/75 - 1 = 1.
		String diemm = String.valueOf((diem + width / 8) / 75 - 1 >= 0 ? (diem + width / 8) / 75 - 1
				: 0); // tinh diem
		/*
		 * ve font
		 */
		if (over == 0) {
			font
					.drawString(diemm, width / 2 - font.getWidth(diemm) / 2,
							height / 5, graphics);
		}
		/*
		 * tạo thông báo khi kết thúc
		 */
		if (over >= 50) {
			gameover(diemm);
		}
		/*
		 * vẻ mặt đất
		 */
		ground.ve(graphics, img.dat, cot.isRunning());
		/*
		 * flushgraphic
		 */
		flushGraphics();

	}

	public void gameover(String diemm) {

		String best = rms.getRms("best");
		if (best == null) {
			best = "0";
		}
		// The best score is replaced only when beaten. Delete then add keeps one record.
		if (Integer.parseInt(diemm) > Integer.parseInt(best)) {
			rms.delRms("best");
			rms.addRms(diemm, "best");
		}
		// The panel drops from tb = -115 with speed growing by 2 each frame (-113, -109, -103...)
		// and stops at height/2 - 75.
		if (tb <= height / 2 - 75) {
			tb2 += 2;
			tb += tb2;
		}
		if (tb >= height / 2 - 75) {
			tb = height / 2 - 75;
		}
			x_table = (width - img.table.getWidth()) / 2;
			y_table = tb;
			y_menu =tb+img.table.getHeight()+20;
		graphics.drawImage(img.table, (width - img.table.getWidth()) / 2, tb,
				Graphics.TOP | Graphics.LEFT);
		// Numbers are right-aligned to x 206 inside a 227-wide area centred on screen. The score
		// goes at tb+36, the best at tb+78.
		font
				.drawString(diemm, (width - 227) / 2 + 206 - font.getWidth(diemm),
						tb + 36, graphics);
		font
				.drawString(best, (width - 227) / 2 + 206 - font.getWidth(best),
						tb + 78, graphics);
		
	}
	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		// Once the panel is up, its bottom 50 px opens the app menu and pauses the loop. The rest
		// of the panel counts as -5, which restarts only after frame 60. Before the panel, any tap
		// is -5.
		if (over >= 50) {			
			if (y>=y_table+img.table.getHeight()-50 && x >= x_table
					&& x < x_table + img.table.getWidth()
					&& y < y_table + img.table.getHeight()) {
				app.processMenu();
				this.pause();
			}else if (y>=y_table && x >= x_table
					&& x < x_table + img.table.getWidth()
					&& y < y_table + img.table.getHeight()-50) {
				this.keyPressed(-5);
			}

		} else {
			this.keyPressed(-5);
		}
	}

	/**
	 * hàm bắt nút, lưu lại phím vừa nhấn
	 */
	public void keyPressed(int keyCode) {
		// ve resets lastKey every frame, so a press steers for one frame only.
		lastKey = keyCode;
		{
			switch (run) {
			case 1:
				if (keyCode == -3) {
					menu.prevFrame();
					selectgame--;
				}
				if (keyCode == -4) {
					menu.nextFrame();
					selectgame++;
				}
				// Choice wraps between 1 and 3, in step with the menu sprite frame.
				if (selectgame < 1) {
					selectgame = 3;
				} else if (selectgame > 3) {
					selectgame = 1;
				}
				if (keyCode == -5) {
					switch (selectgame) {
					case 1:
						run = 3;
						break;
					case 2:
						run = 2;
						break;
					case 3:
						vservMidlet = app;
						// Static guard: the end screen is set up and shown once per class load.
						// Later presses return here.
						if (isEndInstanceRunning) {
							return;
						}
						isEndInstanceRunning = true;
						configHashTable = new Hashtable();
						configHashTable.put ("cache","YOUR_ZONE_ID");

						configHashTable.put("staticAdOnlyOnFailure", "false");
						configHashTable.put("viewMandatory", "false");
						configHashTable.put("zoneId", "YOUR_ZONE_ID");
						configHashTable.put("showAt", "both");
						configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
						configHashTable.put("staticAdPosition", "0");
						configHashTable.put("showAds","true");

						VservManager vservMgr = new VservManager(vservMidlet,
								configHashTable);
						vservMgr.showAtEnd();
						break;
					}
				}
				break;
			case 2:
				// sleep is taken from speed before this press changes it. A -5 press still saves
				// the value matching the shown speed. speed stays in 0..50, so sleep does too.
				sleep=50-speed;
					if (keyCode == -3) {
						if (speed>0) {
							speed--;
						}
					}
					if (keyCode == -4) {
						if (speed<50) {
							speed++;							
						}
					}
					if (keyCode == -5) {
						rms.delRms("sleep");
						rms.addRms(String.valueOf(sleep), "sleep");
						run=1;
					}
				break;
			case 4:
				// Restart and return to the menu work only 10 frames after the panel appears.
				if ((keyCode == -5) || (keyCode == -6)) {
					if (over >= 60) {
						run = 3;
					}
				}
				if (keyCode == -7) {
					if (over >= 60) {
						run = 1;
						over = 0;
					}
				}
			}
		}
	}

	public void newgame() {
		// Starts the panel above the screen so it can drop in again.
		tb = -115;
		tb2 = 0;
		bird = new Bird();
		cot = new Pipes(width, height);
		diem = 0;
		over = 0;
		// The bird image alternates between games.
		if (birdImage == img.meob) {
			birdImage = img.meoa;
		} else {
			birdImage = img.meob;
		}
		birdSprite = new Sprite(birdImage, 26, 26);
		if (rms.getRms("sleep") != null) {
			sleep = Integer.parseInt(rms.getRms("sleep"));
			// Speed shown is 50 minus the delay: a stored 10 gives 40.
			speed=50-sleep;
		}
		run = 4;
	}

	private void print(String st) {
		System.out.println(st);
	}
	public void loadgame(){
		graphics.setColor(0);
		graphics.fillRect(0,0,width,height);
		graphics.drawImage(img.logo,width/2-img.logo.getWidth()/2,height/2-img.logo.getHeight()/2,Graphics.LEFT|Graphics.TOP);
		graphics.drawImage(img.fb,width/2-img.fb.getWidth()/2,height-img.fb.getHeight(),Graphics.LEFT|Graphics.TOP);
		// kiểm tra kích thước các file ảnh
		if(tool.readFile("G/logo.png").length()==290 && tool.readFile("G/table.png").length()==1751){
			tool.readFile("G/fb.png").length();
		}
		tool.sleep(50);
		run =1;
	}
	public void menugame(){
		graphics.setColor(0x1d5193);
		graphics.fillRect(0, 0, width, height);
		graphics.drawImage(img.bg, 0, height - (img.bg.getHeight() + 40),Graphics.TOP | Graphics.LEFT);
		vetuyet.ve(graphics, snowSprite); // ve tuyet
		graphics.setColor(0);
		graphics.fillRect(0, height - 40, width, 40);
		select.setPosition(width/2-55, height-25);
		select.nextFrame();
		select.paint(graphics);
		menu.setPosition(width / 2-17, height-30);
		menu.paint(graphics);
		graphics.drawImage(img.fb, width/2-img.fb.getWidth()/2,0, Graphics.TOP
					| Graphics.LEFT);
		flushGraphics();
	}
	public void speedgame(){
		graphics.setColor(0x1d5193);
		graphics.fillRect(0, 0, width, height);
		graphics.drawImage(img.bg, 0, height - (img.bg.getHeight() + 40),Graphics.TOP | Graphics.LEFT);
		vetuyet.ve(graphics, snowSprite); // ve tuyet
		graphics.setColor(0);
		graphics.fillRect(0, height - 40, width, 40);
		graphics.drawImage(img.ok, width / 2-10,height-30, Graphics.TOP
					| Graphics.LEFT);
		String tocdo =  String.valueOf(speed);
		if (speed>=0) {
			font.drawString(tocdo, width/2-font.getWidth(tocdo)/2,height/2-8, graphics);
		}
		graphics.drawImage(img.gameover, width / 2-30,height/2-30, Graphics.TOP
					| Graphics.LEFT);
		flushGraphics();
	}
}
