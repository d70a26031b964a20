// Stand-in for the engine's sound categories.
package net.minecraft.core.sound;

public enum SoundCategory {
	MUSIC, WORLD_SOUNDS, ENTITY_SOUNDS, CAVE_SOUNDS, GUI_SOUNDS, WEATHER_SOUNDS
}
