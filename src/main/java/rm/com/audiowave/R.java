package rm.com.audiowave;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int animateExpansion = 2130968649;
        public static final int chunkHeight = 2130968840;
        public static final int chunkRadius = 2130968841;
        public static final int chunkSpacing = 2130968842;
        public static final int chunkWidth = 2130968843;
        public static final int minChunkHeight = 2130969611;
        public static final int progress = 2130969753;
        public static final int touchable = 2130970215;
        public static final int waveColor = 2130970296;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] AudioWaveView = {
                2130968649, 2130968840, 2130968841, 2130968842,
                2130968843, 2130969611, 2130969753,
                2130970215, 2130970296
        };

        public static final int AudioWaveView_animateExpansion = 0;
        public static final int AudioWaveView_chunkHeight = 1;
        public static final int AudioWaveView_chunkRadius = 2;
        public static final int AudioWaveView_chunkSpacing = 3;
        public static final int AudioWaveView_chunkWidth = 4;
        public static final int AudioWaveView_minChunkHeight = 5;
        public static final int AudioWaveView_progress = 6;
        public static final int AudioWaveView_touchable = 7;
        public static final int AudioWaveView_waveColor = 8;

        private styleable() {
        }
    }
}
