// Stand-in for the engine's falling weather.
package net.minecraft.core.world.weather;

public interface IPrecipitation {
	enum Type {
		RAIN_LIKE, SNOW_LIKE, INVERTED_RAIN_LIKE
	}

	boolean spawnRainParticles();
	Type getPrecipitationType();
	String getPrecipitationTexturePath(float power, float intensity);
}
