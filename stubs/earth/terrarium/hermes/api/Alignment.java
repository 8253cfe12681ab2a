// Stand-in for Hermes' Alignment.
package earth.terrarium.hermes.api;

public enum Alignment {
    LEFT, MIDDLE, RIGHT;

    public static int getOffset(int width, int contentWidth, Alignment alignment) {
        return switch (alignment) {
            case LEFT -> 0;
            case MIDDLE -> (width - contentWidth) / 2;
            case RIGHT -> width - contentWidth;
        };
    }
}
