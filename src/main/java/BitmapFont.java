import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bitmap font: glyphs sit side by side in font.png in the order of chars.
 */
public class BitmapFont {
    String chars; //danh sách các ký tự có trong hình ảnh.
    int [] charX; // tọa độ x của các ký tự trong hình ảnh.
    Image image; //đối tượng hình ảnh
    
    // Khởi tạo (constructor) cho lớp BitmapFont.
    public BitmapFont() {
        chars = "0123456789 ";
        charX = new int[11]; //  khởi tạo mảng charX với kích thước 11 để lưu trữ tọa độ x của mỗi ký tự trong hình ảnh.
        charX[0] = 0;
        charX[1] = 15;
        charX[2] = 30;
        charX[3] = 45;
        charX[4] = 60;
        charX[5] = 75;
        charX[6] = 90;
        charX[7] = 105;
        charX[8] = 120;
        charX[9] = 135;
        // Each glyph's width is the next entry minus this one, 15 px here.
        charX[10] = 150 ;
        
        try {
            image = Image.createImage("/font.png");
        }
        catch(Exception ex) {
            
        }
    }
    
    
    // Phương thức vẽ một chuỗi ký tự lên màn hình.
    public void drawString(String text, int x, int y, Graphics g) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int j = chars.indexOf(c); // tìm vị trí của ký tự trong chuỗi ký tự đã được khởi tạo.
            drawChar(g, x, y, j);  // vẽ ký tự tương ứng lên màn hình.
            // Advances by the drawn glyph's width, so glyphs are packed with no spacing.
            x += (charX[j+1] - charX[j]); //tính toán tọa độ x mới cho ký tự tiếp theo.
        }
    }
    
    // Phương thức vẽ một ký tự lên màn hình.
    public void drawChar(Graphics g, int x, int y, int i) {
        // Cuts glyph i as a strip from charX[i] to charX[i+1], using the full image height.
        g.drawRegion(image, charX[i], 0, (charX[i+1] - charX[i]), image.getHeight(), 0, x, y, 0);
        // Giải Thích : code này thực hiện việc vẽ một phần của hình ảnh image bắt đầu từ tọa độ (charX[i], 0) đến tọa độ (charX[i + 1], image.getHeight()),
        // lên ảnh đồ họa g, bắt đầu từ tọa độ (x, y).
    }
    
    // Phương thức tính chiều rộng của một chuỗi ký tự trên màn hình.
    public int getWidth(String word) {
        // Uses a fixed 15 px per character, matching the charX spacing: "12" gives 30.
        return 15 * word.length();
    }
}
