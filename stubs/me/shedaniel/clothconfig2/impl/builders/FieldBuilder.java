// Stand-in for Cloth Config's entry builders and the entries they build.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class FieldBuilder<T> {
    public final Component title;
    public T value, defaultValue;
    public Integer min, max;
    private Component[] tooltip;
    private Consumer<T> saveConsumer;

    public FieldBuilder(Component title, T value) {
        this.title = title;
        this.value = value;
    }

    /**
     * Returns the builder itself, whereas Cloth Config's build() creates a separate list entry.
     */
    public FieldBuilder<T> build() { return this; }
    public boolean isValid() { return !(value instanceof Integer number) || number >= min && number <= max; }
    public void save() { saveConsumer.accept(value); }

    public FieldBuilder<T> setDefaultValue(T defaultValue) { this.defaultValue = defaultValue; return this; }
    public FieldBuilder<T> setMin(int min) { this.min = min; return this; }
    public FieldBuilder<T> setMax(int max) { this.max = max; return this; }
    public FieldBuilder<T> setTooltip(Component... tooltip) { this.tooltip = tooltip; return this; }
    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) { this.saveConsumer = saveConsumer; return this; }

    public String toString() { return title.getString() + " = " + value; }
}
