// Stand-in for Cloth Config's screen.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    public final List<FieldBuilder<?>> entries;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Component title, List<FieldBuilder<?>> entries, Runnable savingRunnable) {
        super(title);
        this.entries = entries;
        this.savingRunnable = savingRunnable;
    }

    public boolean save() {
        if (!entries.stream().allMatch(FieldBuilder::isValid)) return false;
        entries.forEach(FieldBuilder::save);
        savingRunnable.run();
        return true;
    }
}
