/*
 * The choices for when a description prompt appears.
 */
package net.minecraft.client.option.enums;

public enum DescriptionPromptEnum {
	PROMPT, ALWAYS, NEVER
}
