package unnamed;

// A drop of rain at x, y (fractions of the width and height), falling speed pixels a frame
public class RainDrop {
    public float x;
    public float y;
    public int speed;

    public RainDrop(float x, float y, int speed) {
        this.x = x;
        this.y = y;
        this.speed = speed;
    }
}
