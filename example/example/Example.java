// Does the host's part on the stand-in in stubs/: Forge's loading, then Minecraft's and TFC's game.
package example;

import com.zalvavia.diseasetfc.DiseaseTFC;
import com.zalvavia.diseasetfc.common.ForgeEvents;
import java.util.Map;
import net.dries007.tfc.common.capabilities.food.Nutrient;
import net.dries007.tfc.common.capabilities.food.TFCFoodData;
import net.dries007.tfc.common.items.Powder;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Example {

    /**
     * Forge's part: constructs the mod, registers ForgeEvents as its @Mod.EventBusSubscriber makes
     * Forge do, fires registration on the mod bus and loads the config files.
     */
    public static void start() {
        // Registration is posted only after construction, so any listener the constructor put on
        // the mod bus is there to receive it.
        new DiseaseTFC();
        MinecraftForge.EVENT_BUS.register(ForgeEvents.class);
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        ModLoadingContext.get().loadConfigs();
    }

    public static void main(String[] args) {
        start();
        // false means the server side; 30 is the temperature the Climate stub reports at every
        // position in this level.
        Level level = new Level(false, 30);
        ServerPlayer player = new ServerPlayer(level, 0, 64, 0);
        // The constructor adds the rat to the level's entity list, so it needs no variable; its
        // box spans x 1.7 to 2.3, which leaves a 1.4-block gap to the player's box.
        new LivingEntity(new EntityType<>(new ResourceLocation("tfc", "rat")), level, 2, 64, 0);
        print("start, 30 °C, a tfc:rat 2 blocks off", player);
        // Each post is the event the game fires when a player finishes eating the stack.
        for (String food : new String[] {"beef", "chicken"})
            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(new Item(new ResourceLocation("tfc", "food/" + food)), 1)));
        print("after eating tfc:food/beef and tfc:food/chicken", player);
        // On each tick the player tick event is posted before and after the stub's effect
        // countdown.
        for (int i = 0; i < 1200; i++)
            player.tick();
        print("after 1200 ticks", player);
        ItemStack powder = new ItemStack(TFCItems.POWDERS.get(Powder.CHARCOAL).get(), 4);
        // post answers true when a listener cancelled the event; the count printed next shows
        // whether a powder was spent.
        boolean cancelled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND, powder));
        print("after right-clicking charcoal powder (cancelled " + cancelled + ", " + powder.count + " left)", player);
    }

    private static void print(String step, ServerPlayer player) {
        System.out.println("== " + step + ": health " + player.health);
        for (MobEffectInstance effect : player.activeEffects()) {
            // Finds the effect's id by identity among the registry entries, giving null for an
            // effect that was never registered.
            Object id = ForgeRegistries.MOB_EFFECTS.entrySet().stream().filter(e -> e.getValue() == effect.effect).findFirst().map(Map.Entry::getKey).orElse(null);
            System.out.println("   " + id + " amplifier " + effect.amplifier + " duration " + effect.duration);
        }
        for (Nutrient nutrient : Nutrient.values())
            System.out.println("   " + nutrient + " " + ((TFCFoodData) player.m_36324_()).getNutrition().getNutrient(nutrient));
    }
}
