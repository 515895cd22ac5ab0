/*
 * Draws a fixed 256x256 stat panel, scaled down to fit small windows and centered, with one row
 * per StatType showing its value and name and, in LIMITED mode, a limit line and progress bar. Six
 * rows are visible at once. The scroll field holds the first visible type, and the wheel, the
 * arrow keys and scrollbar drags each change it while clamping it to 0..getMaxScroll(). Drawing
 * and clicking share the same getScale, left and top math, so mouse positions map to the same
 * panel coordinates in both. Rows are drawn only while the server config is loaded and
 * SHOW_STAT_SCREEN is on.
 */
package net.jalvefen.lendersdelight.client.gui;

import com.mojang.blaze3d.platform.InputConstants;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.jalvefen.lendersdelight.ServerConfig;
import net.jalvefen.lendersdelight.client.ClientKeyBind;
import net.jalvefen.lendersdelight.client.ClientStatTooltipHelper;
import net.jalvefen.lendersdelight.coomon.stat.IPlayerStat;
import net.jalvefen.lendersdelight.coomon.stat.PlayerStatProvider;
import net.jalvefen.lendersdelight.coomon.stat.StatMode;
import net.jalvefen.lendersdelight.coomon.stat.StatReloadListener;
import net.jalvefen.lendersdelight.coomon.stat.StatType;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PlayerStatScreen extends Screen {
    private static final ResourceLocation STAT_SCREEN = new ResourceLocation("lendersdelight", "textures/gui/stat/screen.png");
    private static final ResourceLocation STAT_SPRITE = new ResourceLocation("lendersdelight", "textures/gui/stat/sprite.png");
    private static final ResourceLocation STAT_ICON = new ResourceLocation("lendersdelight", "textures/gui/stat/icon.png");
    /**
     * Cached once; both the on-screen row order and the icon column (ordinal times 16) follow this
     * enum order.
     */
    private static final StatType[] STAT_TYPES = StatType.values();
    private static final int SCREEN = 256;
    private static final int ROW = 6;
    private static final int ROW_HEIGHT = 27;
    private static final int ROW_WIDTH = 224;
    private static final int ROW_TOP = 52;
    /**
     * Panel-space layout: ROW_LEFT is (256 - 224) / 2 = 16, and SCROLL is 16 + 224 + 5 = 245.
     */
    private static final int ROW_LEFT = (SCREEN - ROW_WIDTH) / 2;
    /**
     * One pixel taller than a row, leaving a 1px gap between rows; six rows give SCROLL_HEIGHT
     * 168.
     */
    private static final int ROW_SIZE = ROW_HEIGHT + 1;
    private static final int OFFSET = 30;
    private static final int SCROLL = ROW_LEFT + ROW_WIDTH + 5;

    private static final int SCROLL_HEIGHT = ROW * ROW_SIZE;
    private static final int SCROLL_TOP = ROW_TOP;
    /**
     * Thumb height; the thumb travels over SCROLL_HEIGHT - SCROLL_SIZE = 144 pixels.
     */
    private static final int SCROLL_SIZE = 24;

    private static final int TEXT = 0xe0e0e0;
    private static final int TOOLTIP_TEXT = 0xaaaaaa;
    private static final int STAT_TEXT = 0xe2bd77;
    private static final int HEADER_TEXT = 0xf2f2f2;
    /**
     * TEXT_LEFT is 46, which clears the 16px icon drawn at ROW_LEFT + 5; PROGRESS is 224 - 30 - 8
     * = 186 pixels.
     */
    private static final int TEXT_LEFT = ROW_LEFT + OFFSET;
    private static final int PROGRESS = ROW_WIDTH - OFFSET - 8;

    /**
     * Locale.ROOT keeps '.' as the decimal point in any client locale; at most four fractional
     * digits and no trailing zeros, so 10.0 gives "10" and 1.23456 gives "1.2346".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.####", DecimalFormatSymbols.getInstance(Locale.ROOT));

    /**
     * Index into STAT_TYPES of the top visible row.
     */
    private int scroll;
    /**
     * True while a button-0 drag that began on the scrollbar is in progress.
     */
    private boolean scrollbar;

    public PlayerStatScreen() {
        super(Component.m_237115_("screen.lendersdelight.stat.title"));
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int x, int y, float tick) {
        if (ServerConfig.SPEC.isLoaded() && ServerConfig.SHOW_STAT_SCREEN.get()) {
            float scale = getScale();
            // Centers the scaled panel: a 400-wide window at scale 1 gives left = (400 - 256) / 2
            // = 72.
            int left = Math.round((f_96543_ - SCREEN * scale) / 2f);
            int top = Math.round((f_96544_ - SCREEN * scale) / 2f);

            // Maps the window mouse position into panel space so hit tests can use the unscaled
            // constants; x = 100 with left 72 and scale 1 gives 28.
            int mouseX = (int) ((x - left) / scale);
            int mouseY = (int) ((y - top) / scale);

            // Moves the origin to (left, top) and scales, so everything up to the matching
            // m_85849_ call is drawn in 256x256 panel coordinates.
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(left, top, 0f);
            guiGraphics.m_280168_().m_85841_(scale, scale, 1f);

            guiGraphics.m_280163_(STAT_SCREEN, 0, 0, 0f, 0f, SCREEN, SCREEN, SCREEN, SCREEN);
            guiGraphics.m_280653_(f_96547_, f_96539_, 128, 12, HEADER_TEXT);
            StatMode statMode = StatReloadListener.getStatMode();
            Component component = Component.m_237115_("screen.lendersdelight.stat.mode." + statMode.name().toLowerCase(Locale.ROOT));
            String modeText = trimToWidth(component.getString(), ROW_WIDTH - 3);
            guiGraphics.m_280137_(f_96547_, modeText, 128, 22, HEADER_TEXT);
            LocalPlayer player = f_96541_ == null ? null : f_96541_.f_91074_;
            // Null when f_96541_ or its player is missing or the player has no stat capability;
            // the fallback text is then shown instead of rows.
            IPlayerStat iPlayerStat = player == null ? null : player.getCapability(PlayerStatProvider.PLAYER_STAT).orElse(null);

            int hoveredSlot = -1;
            if (iPlayerStat != null) {
                // Clamped before the loop so that STAT_TYPES[scroll + index] stays in range.
                scroll = Math.max(0, Math.min(scroll, getMaxScroll()));

                for (int index = 0; index < ROW; ++index) {
                    int slot = scroll + index;
                    // Stops early when fewer than ROW types remain below the top row.
                    if (slot >= STAT_TYPES.length) {
                        break;
                    }
                    int row = ROW_TOP + index * ROW_SIZE;
                    boolean hover = isInside(mouseX, mouseY, ROW_LEFT, row, ROW_WIDTH, ROW_HEIGHT);
                    renderStat(guiGraphics, row, STAT_TYPES[slot], player, iPlayerStat, statMode, hover);
                    // A tooltip slot is recorded only for a hovered, enabled stat in LIMITED mode
                    // that has an attribute limit.
                    if (hover && ServerConfig.isEnableStat(STAT_TYPES[slot])
                            && statMode == StatMode.LIMITED
                            && ClientStatTooltipHelper.hasAttributeLimit(STAT_TYPES[slot])) {
                        hoveredSlot = slot;
                    }
                }

                renderScrollbar(guiGraphics);
            } else {
                guiGraphics.m_280653_(f_96547_, Component.m_237115_("screen.lendersdelight.stat.text"), 128, 127, TOOLTIP_TEXT);
            }

            String stringDown = trimToWidth(Component.m_237115_("screen.lendersdelight.stat.down").getString(), ROW_WIDTH + 2);
            guiGraphics.m_280137_(f_96547_, stringDown, 128, 233, TOOLTIP_TEXT);
            guiGraphics.m_280168_().m_85849_();

            // Drawn after the transform is undone, at the raw window mouse position, so the
            // tooltip is neither offset nor scaled.
            if (hoveredSlot >= 0) {
                guiGraphics.m_280557_(f_96547_, Component.m_237115_("screen.lendersdelight.stat.tooltip"), x, y);
            }
        } else {
            // Reached when the server config is not loaded or SHOW_STAT_SCREEN is off.
            m_7379_();
        }
    }

    @Override
    public boolean m_6050_(double x, double y, double delta) {
        // Any non-zero delta moves exactly one row, whatever its size; a positive delta moves
        // toward the first row.
        if (delta != 0d) {
            setScroll(delta > 0d ? -1 : 1);
            return true;
        }
        return super.m_6050_(x, y, delta);
    }

    @Override
    public boolean m_6375_(double x, double y, int button) {
        if (button == 0 && getMaxScroll() > 0) {
            float scale = getScale();
            int left = Math.round((f_96543_ - SCREEN * scale) / 2f);
            int top = Math.round((f_96544_ - SCREEN * scale) / 2f);
            int mouseX = (int) ((x - left) / scale);
            int mouseY = (int) ((y - top) / scale);

            // The hit area is 9 pixels wide starting at x 243, a little wider than the 5-pixel
            // track drawn at x 245.
            if (isInside(mouseX, mouseY, SCROLL - 2, SCROLL_TOP, 9, SCROLL_HEIGHT)) {
                scrollbar = true;
                // Moves the thumb under the cursor at once; later drag events keep it following
                // the cursor.
                setScrollMouse(x, y);
                return true;
            }
        }
        return super.m_6375_(x, y, button);
    }

    @Override
    public boolean m_7979_(double x, double y, int button, double dragX, double dragY) {
        if (button == 0 && scrollbar) {
            setScrollMouse(x, y);
            return true;
        }
        return super.m_7979_(x, y, button, dragX, dragY);
    }

    @Override
    public boolean m_6348_(double x, double y, int button) {
        if (button == 0 && scrollbar) {
            scrollbar = false;
            return true;
        }
        return super.m_6348_(x, y, button);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // The key matched by OPEN_STAT calls m_7379_ and is checked before the arrow keys.
        if (ClientKeyBind.OPEN_STAT.isActiveAndMatches(InputConstants.m_84827_(keyCode, scanCode))) {
            m_7379_();
            return true;
        }
        // Arrow down
        if (keyCode == 264) {
            setScroll(1);
            return true;
        }
        // Arrow up
        if (keyCode == 265) {
            setScroll(-1);
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    private void renderStat(GuiGraphics guiGraphics, int y, StatType statType, Player player, IPlayerStat iPlayerStat, StatMode statMode, boolean hover) {
        // Hovered rows use the sprite 32 pixels lower in the sheet.
        guiGraphics.m_280163_(STAT_SPRITE, ROW_LEFT, y, 0f, hover ? 32f : 0f, ROW_WIDTH, ROW_HEIGHT, 256, 256);
        int statIndex = statType.ordinal();
        // Each icon is 16 pixels wide in a 144x16 texture, chosen by the enum ordinal.
        guiGraphics.m_280163_(STAT_ICON, ROW_LEFT + 5, y + 5, statIndex * 16, 0f, 16, 16, 144, 16);

        String valueText = "+" + StatType.string(iPlayerStat.getStat(statType)) + "%";
        // Right-aligns the value 7 pixels inside the row: a 30-pixel value text gives valueX = 16
        // + 224 - 7 - 30 = 203.
        int valueX = ROW_LEFT + ROW_WIDTH - 7 - f_96547_.m_92895_(valueText);
        // Space left for the limit text; with valueX 203 it is 203 - 46 - 6 = 151, and it never
        // drops below 14.
        int width = Math.max(14, valueX - TEXT_LEFT - 6);
        String name = trimToWidth(Component.m_237115_(statType.getLangKey()).getString(), Math.max(14, valueX - TEXT_LEFT - 5));
        boolean enable = ServerConfig.isEnableStat(statType);

        guiGraphics.m_280056_(f_96547_, name, TEXT_LEFT, y + 3, TEXT, false);
        guiGraphics.m_280056_(f_96547_, valueText, valueX, y + 5, enable ? STAT_TEXT : TOOLTIP_TEXT, false);

        // Disabled stats get a grey value and a disabled note, and skip the limit line and bar.
        if (!enable) {
            guiGraphics.m_280614_(f_96547_, Component.m_237115_("screen.lendersdelight.stat.disable"), TEXT_LEFT, y + 12, TOOLTIP_TEXT, false);
            return;
        }
        if (statMode != StatMode.LIMITED) {
            return;
        }

        double limitValue = ClientStatTooltipHelper.getLimitValue(player, iPlayerStat, statType);
        double limit = StatReloadListener.getLimit(statType);
        boolean hasAttributeLimit = ClientStatTooltipHelper.hasAttributeLimit(statType);
        // Attribute limits are shown as plain numbers; all other limits get a percent sign.
        String limitAttribute = format(limit) + (hasAttributeLimit ? "" : "%");
        Component component = Component.m_237110_("screen.lendersdelight.stat.limit", limitAttribute);
        String limitText = trimToWidth(component.getString(), width);
        guiGraphics.m_280056_(f_96547_, limitText, TEXT_LEFT, y + 12, TOOLTIP_TEXT, false);

        int progressY = y + 21;
        guiGraphics.m_280163_(STAT_SPRITE, TEXT_LEFT, progressY, 0f, 64f, PROGRESS, 2, 256, 256);
        // A limit of zero or less shows a full bar; otherwise the ratio is clamped to 0..1, so 50
        // of 100 gives round(186 * 0.5) = 93 filled pixels.
        double progress = limit <= 0d ? 1d : Math.max(0d, Math.min(1d, limitValue / limit));
        int progressValue = (int) Math.round(PROGRESS * progress);
        // The fill at v 72 is drawn over the background at v 64 only when at least one pixel is
        // filled.
        if (progressValue > 0) {
            guiGraphics.m_280163_(STAT_SPRITE, TEXT_LEFT, progressY, 0f, 72f, progressValue, 2, 256, 256);
        }
    }

    private void renderScrollbar(GuiGraphics guiGraphics) {
        // No track or thumb is drawn when every type fits in the six rows.
        if (getMaxScroll() == 0) {
            return;
        }

        guiGraphics.m_280163_(STAT_SPRITE, SCROLL, SCROLL_TOP, 232f, 0f, 5, SCROLL_HEIGHT, 256, 256);
        int trackHeight = SCROLL_HEIGHT - SCROLL_SIZE;
        // The offset grows linearly with scroll: scroll 1 of max 2 gives round(144 * 0.5) = 72.
        int thumbOffset = Math.round(trackHeight * (float) scroll / getMaxScroll());
        guiGraphics.m_280163_(STAT_SPRITE, SCROLL, SCROLL_TOP + thumbOffset, 241f, 0f, 5, SCROLL_SIZE, 256, 256);
    }

    private String trimToWidth(String text, int maxWidth) {
        // Text strictly narrower than maxWidth is kept as is; otherwise m_92834_ gets maxWidth - 6
        // (never below 0) and two dots are appended.
        if (f_96547_.m_92895_(text) < maxWidth) {
            return text;
        }
        return f_96547_.m_92834_(text, Math.max(0, maxWidth - 6)) + "..";
    }

    private static String format(double value) {
        // NaN and infinities show as "?".
        if (!Double.isFinite(value)) {
            return "?";
        }
        // Non-zero values under 0.00005 would round to "0" with four decimals, so they switch to
        // scientific notation: 1e-6 gives "1.00e-06".
        if (value != 0d && Math.abs(value) < 5.0E-5d) {
            return String.format(Locale.ROOT, "%.2e", value);
        }
        return DECIMAL_FORMAT.format(value);
    }

    public static boolean isInside(int x, int y, int left, int top, int width, int height) {
        return x >= left && x < left + width && y >= top && y < top + height;
    }

    // Scale that fits the panel into the window, never above 1
    private float getScale() {
        // Leaves a 4-pixel margin on each side: a 200-pixel-wide window gives (200 - 8) / 256 =
        // 0.75; the result is never below 0.1.
        return Math.max(0.1f, Math.min(1f, Math.min((f_96543_ - 8f) / SCREEN, (f_96544_ - 8f) / SCREEN)));
    }

    private int getMaxScroll() {
        // Largest valid top index: 8 stat types give 2, and it is zero when six or fewer exist.
        return Math.max(0, STAT_TYPES.length - ROW);
    }

    private void setScroll(int value) {
        // Moves by value rows and then clamps, so presses at either end have no effect.
        scroll = Math.max(0, Math.min(getMaxScroll(), scroll + value));
    }

    /**
     * Uses only y, placing the thumb centre under the cursor: mouseY 136 gives (136 - 52 - 12) /
     * 144 = 0.5, and scroll becomes round(0.5 * getMaxScroll()).
     */
    private void setScrollMouse(double x, double y) {
        float scale = getScale();
        // Recomputes top with the drawing formula so the mapping matches what is on screen.
        int top = Math.round((f_96544_ - SCREEN * scale) / 2f);
        double mouseY = (y - top) / scale;
        double progress = (mouseY - SCROLL_TOP - SCROLL_SIZE / 2d) / (SCROLL_HEIGHT - SCROLL_SIZE);
        progress = Math.max(0d, Math.min(1d, progress));
        scroll = (int) Math.round(progress * getMaxScroll());
    }
}
