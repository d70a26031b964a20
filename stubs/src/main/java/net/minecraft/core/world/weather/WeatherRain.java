// Stand-in for the engine's rain and snow.
package net.minecraft.core.world.weather;

public class WeatherRain extends Weather implements IPrecipitation {
	private final Type type;

	public WeatherRain(Type type) {
		this.type = type;
	}

	@Override
	public boolean spawnRainParticles() {
		return type != Type.SNOW_LIKE;
	}

	@Override
	public Type getPrecipitationType() {
		return type;
	}

	@Override
	public String getPrecipitationTexturePath(float power, float intensity) {
		return type == Type.SNOW_LIKE ? "/assets/minecraft/textures/environment/snow.png" : "/assets/minecraft/textures/environment/rain.png";
	}
}
