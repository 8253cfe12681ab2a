// Stand-in for Minecraft's Font: 6 px a character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    public final int f_92710_ = 9;

    public int m_92852_(FormattedText text) { return text.getString().length() * 6; }
}
