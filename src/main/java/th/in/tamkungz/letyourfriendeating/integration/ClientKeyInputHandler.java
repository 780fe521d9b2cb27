/*
 * On the client, each key input event checks whether KeybindHandler's config key reports m_90859_.
 * If it does, the handler opens the ModConfigScreen screen, with the client's current screen as
 * its parent.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "letyourfriendeating", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientKeyInputHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        // The null check covers key events that arrive before onClientSetup has created the
        // mapping.
        if (KeybindHandler.openConfigKey != null && KeybindHandler.openConfigKey.m_90859_()) {
            Minecraft mc = Minecraft.m_91087_();
            mc.m_91152_(ModConfigScreen.create(mc.f_91080_));
        }
    }
}
