// Stand-in for the engine's weather state of a world.
package net.minecraft.core.world.weather;

public class WeatherManager {
	public float intensity = 0F;
	public float power = 1F;

	public float getWeatherIntensity() {
		return intensity;
	}

	public float getWeatherPower() {
		return power;
	}
}
