// Stand-in for the engine's weather kinds.
package net.minecraft.core.world.weather;

public class Weather {
	public static final Weather CLEAR = new Weather();
	public static final WeatherRain RAIN = new WeatherRain(IPrecipitation.Type.RAIN_LIKE);
	public static final WeatherRain SNOW = new WeatherRain(IPrecipitation.Type.SNOW_LIKE);
}
