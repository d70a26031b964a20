// Stand-in for the engine's popup results: each field's text and each switch's state, by id.
package net.minecraft.client.gui.popup;

import java.util.HashMap;
import java.util.Map;

public class PopupResults {
	private final Map<String, Object> values = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T get(String id) {
		return (T) values.get(id);
	}

	void put(String id, Object value) {
		values.put(id, value);
	}
}
