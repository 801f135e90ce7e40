// Names androidx.emoji2.text.FontRequestEmojiCompatConfig.FontProviderHelper (how the loader reaches FontsContractCompat).
package app.fontprovider;

public class FontProviderHelper {
}
