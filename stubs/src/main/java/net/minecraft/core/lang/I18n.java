// Stand-in for the engine's translations: no language files ship here, so a key translates to itself.
package net.minecraft.core.lang;

import java.util.List;

public class I18n {
	private static final I18n INSTANCE = new I18n();
	public static final List<String> LANGUAGES = List.of("en_US", "de_DE", "fr_FR");

	public static I18n getInstance() {
		return INSTANCE;
	}

	public String translateKey(String key) {
		return key;
	}
}
