// Stand-in for the engine's biome: the weathers that do not fall in it.
package net.minecraft.core.world.biome;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.world.weather.Weather;

public class Biome {
	public static final Biome PLAINS = new Biome();
	public final Set<Weather> blockedWeathers = new HashSet<>();
}
