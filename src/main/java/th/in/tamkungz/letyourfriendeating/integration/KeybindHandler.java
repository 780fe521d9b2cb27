/*
 * Creates the config key mapping during client setup and registers it. The mapping is kept in a
 * static field that ClientKeyInputHandler polls on every key input.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fmlclient.registry.ClientRegistry;

@Mod.EventBusSubscriber(modid = "letyourfriendeating", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeybindHandler {
    public static final String CATEGORY = "key.categories.letyourfriendeating";
    /**
     * Null until onClientSetup runs; it is public and mutable so the input handler in the same
     * package can read it.
     */
    public static KeyMapping openConfigKey;

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The first string names the mapping and CATEGORY groups it; the mapping must be
        // registered before any key press can match it.
        openConfigKey = new KeyMapping(
            "key.letyourfriendeating.open_config", 
            InputConstants.Type.KEYSYM, 
            297, // F8
            CATEGORY
        );
        ClientRegistry.registerKeyBinding(openConfigKey);
    }
}
