package unnamed;

// A drop of rain; x and y are fractions of the width and height it is drawn on
public class RainDrop {
    public float x;

    public float y;

    // Pixels it falls each frame
    public int speed;

    public RainDrop(float x, float y, int speed) {
        this.x = x;
        this.y = y;
        this.speed = speed;
    }
}
