package com.zalrotec.investors.helper;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontResolver {

    private static FontResolver _instance;
    public enum Font {

        OpenSansBold("fonts/OpenSans-Bold.ttf"),
        OpenSansLight("fonts/OpenSans-Light.ttf"),
        OpenSansRegular("fonts/OpenSans-Regular.ttf"),
        OpenSansSemiBold("fonts/OpenSans-Semibold.ttf");

        private String src;

        private Font(String src) {
            this.src = src;
        }

        /**
         * Maps by declaration order: 0 gives OpenSansBold and 2 gives OpenSansRegular.
         * Out-of-range values throw ArrayIndexOutOfBoundsException, and reordering the constants
         * changes the mapping.
         */
        public static Font valueOf(int value) {
            return Font.values()[value];
        }

        String src() {
            return this.src;
        }
    }


    /**
     * Static and shared by all callers. It keeps one Typeface per Font for the life of the
     * process.
     */
    private static HashMap<Font, Typeface> cache = new HashMap<>();
    private static final Font DEFAULT = Font.OpenSansRegular;

    private Context ctx;

    private FontResolver(Context ctx) {
        this.ctx = ctx;
    }

    /**
     *
     * @param context the APPLICATION context, NOT an ACTIVITY context
     * @return the Singleton Helper for the lifecycle of the application
     */
    public static FontResolver register(Context context) {
        // Unlike the other helpers, getInstance here does not go through register.
        if(_instance == null && context == null)
            throw new IllegalStateException("Cannot initialize FontResolver. You must provide the application context.");
        if(_instance == null) {
            synchronized (FontResolver.class) {
                if(_instance == null)
                    _instance = new FontResolver(context);
            }
        }
        return _instance;
    }

    /**
     * Returns null until register has been called with a context.
     */
    public static FontResolver getInstance() {
        return _instance;
    }

    /**
     * All custom fonts must be placed in assets.
     * <p>
     * Prevents the creation of multiple font objects and caches every created font.
     *
     * @param font the font to load
     * @return the typeface. Null if it cannot be instantiated.
     */
    public Typeface getTypeface(Font font) {
        // A null font yields null.
        Typeface fontInstance = null;
        if (font != null) {
            fontInstance = cache.get(font);
            if (fontInstance == null) {
                try {
                    // A failed load returns null without caching, so the next call tries the asset
                    // again.
                    fontInstance = Typeface.createFromAsset(ctx.getAssets(), font.src());
                } catch (Exception e) {
                    return null;
                }
                cache.put(font, fontInstance);
            }
        }
        return fontInstance;
    }

    public Typeface getTypeface(int value) {
        return getTypeface(Font.valueOf(value));
    }

    public Typeface getDefaultTypeface() { return getTypeface(DEFAULT);
    }

}
