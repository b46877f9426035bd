/*
 * Plays the mod's features through the stub host that Example.start() loads once, when the class
 * is first used. Each test builds players in a Level of its own, posts the Forge events the game
 * would fire (finishing eating, right-clicking, player ticks) and checks effects, amplifiers,
 * remaining durations, nutrients and health. Config values change by rewriting the shared TOML
 * file and reloading it, so a value one test sets stays for later tests that don't set it again.
 */
package com.zalvavia.diseasetfc;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvavia.diseasetfc.effect.DREffects;
import com.zalvavia.diseasetfc.effect.PlagueEffect;
import com.zalvavia.diseasetfc.util.DRCommonConfig;
import example.Example;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.dries007.tfc.common.capabilities.food.FoodData;
import net.dries007.tfc.common.capabilities.food.Nutrient;
import net.dries007.tfc.common.capabilities.food.NutritionData;
import net.dries007.tfc.common.capabilities.food.TFCFoodData;
import net.dries007.tfc.common.items.Powder;
import net.dries007.tfc.common.items.TFCItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** The mod's features from a player's side, on the mod as Example.start() loads it. */
class DiseaseTFCTest {
    /**
     * gameDir must be set as a system property: without it Path.of receives null and throws, and
     * the class fails to initialize.
     */
    static final Path CONFIG = Path.of(System.getProperty("gameDir"), "config", "disease-tfc-common.toml");

    static {
        Example.start();
    }

    /** Edits the config file as a player does and has the host read it again. */
    static void config(String key, Object value) throws IOException {
        // Replaces the rest of the line after "key" = with the value's toString, so 1.0 writes a
        // number and "\"always\"" writes a TOML string. The key and the value go into the pattern
        // and the replacement unescaped, so neither may hold regex characters or $ and \. A key
        // that is missing from the file leaves the file unchanged, with no error.
        Files.writeString(CONFIG, Files.readString(CONFIG).replaceAll("\"" + key + "\" = .*", "\"" + key + "\" = " + value));
        ModLoadingContext.get().loadConfigs();
    }

    static ServerPlayer player(float temperature) {
        // A fresh Level for each player keeps other tests' entities out of its searches.
        return new ServerPlayer(new Level(false, temperature), 0, 64, 0);
    }

    static LivingEntity entity(ServerPlayer near, String id, double x) {
        // With the player at x 0, the value x is the distance between centres: at x 2 the 0.6-wide
        // boxes are 1.4 blocks apart.
        return new LivingEntity(new EntityType<>(new ResourceLocation("tfc", id)), near.m_9236_(), x, 64, 0);
    }

    static void eat(ServerPlayer player, String food) {
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(new Item(new ResourceLocation("tfc", "food/" + food)), 1)));
    }

    static boolean clickCharcoal(ServerPlayer player, ItemStack powder) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND, powder));
    }

    static NutritionData nutrition(ServerPlayer player) {
        // m_36324_ is declared as Minecraft's FoodData, but the stub Player always holds a
        // TFCFoodData.
        return ((TFCFoodData) player.m_36324_()).getNutrition();
    }

    /** Ticks until the player has the effect, at most the given times; answers whether it came. */
    static boolean tickUntil(ServerPlayer player, MobEffect effect, int times) {
        // The effect is checked before each tick, so one that is already present costs no tick.
        for (int i = 0; i < times && !player.m_21023_(effect); i++)
            player.tick();
        return player.m_21023_(effect);
    }

    /** Ticks each entity once a round, as the game ticks everyone in a world, for the given rounds. */
    static void tickTogether(int rounds, LivingEntity... entities) {
        // Because the rounds interleave entities, a count shared by two players would advance
        // twice per round.
        for (int i = 0; i < rounds; i++)
            for (LivingEntity entity : entities)
                entity.tick();
    }

    static void assertEffect(LivingEntity entity, MobEffect effect, int amplifier, int duration) {
        MobEffectInstance instance = entity.m_21124_(effect);
        assertNotNull(instance);
        assertEquals(amplifier, instance.m_19564_());
        assertEquals(duration, instance.m_19557_());
    }

    @Test
    void loadRegistersTheFiveEffects() {
        for (String name : new String[] {"tapeworms", "scurvy", "plague", "salmonella", "yaws"})
            assertNotNull(ForgeRegistries.MOB_EFFECTS.get(new ResourceLocation(DiseaseTFC.MODID, name)), name);
        assertInstanceOf(PlagueEffect.class, ForgeRegistries.MOB_EFFECTS.get(new ResourceLocation(DiseaseTFC.MODID, "plague")));
    }

    @Test
    void configIsWrittenWithItsDefaultsWhenMissing() throws IOException {
        // The file exists by now, because start() wrote it, and Files.delete would throw
        // otherwise; the reload then writes every default again.
        Files.delete(CONFIG);
        ModLoadingContext.get().loadConfigs();
        String text = Files.readString(CONFIG);
        assertTrue(text.contains("[General]"));
        assertTrue(text.contains("#The chance at which a player can get Tapeworms from eating raw meat."));
        for (String line : new String[] {"\"Scurvy Tick\" = 72000", "\"Parasite Chance\" = 0.5", "\"Salmonella Chance\" = 0.75",
                "\"Salmonella Recovery Time\" = 48000", "\"Plague Spread Chance\" = 0.5", "\"Plague Recovery Time\" = 72000",
                "\"Yaws Spread Chance\" = 0.5", "\"Yaws Climate Chance\" = 0.07", "\"Yaws Recovery Time\" = 72000"})
            assertTrue(text.contains(line), line);
    }

    @Test
    void configValueOfTheWrongTypeFallsBackToItsDefault() throws IOException {
        // A quoted string where a double is expected: the reload sees a String, not a Double, so
        // it restores 0.5 and saves the file.
        config("Parasite Chance", "\"always\"");
        assertEquals(0.5, DRCommonConfig.TAPEWORMS_CHANCE.get());
        assertTrue(Files.readString(CONFIG).contains("\"Parasite Chance\" = 0.5"));
    }

    @Test
    void plagueSpreadsFromARatNearby() throws IOException {
        // A duration of exactly 5000 means the effect was added after that tick's countdown in
        // LivingEntity.tick, since tickUntil stops on the tick that brings it.
        config("Plague Spread Chance", 1.0);
        config("Plague Recovery Time", 5000);
        ServerPlayer player = player(10);
        entity(player, "rat", 2);
        assertTrue(tickUntil(player, DREffects.PLAGUE.get(), 30000));
        assertEffect(player, DREffects.PLAGUE.get(), 0, 5000);
    }

    @Test
    void nothingSpreadsFromAFarRatOrAHealthyCow() throws IOException {
        config("Plague Spread Chance", 1.0);
        config("Yaws Spread Chance", 1.0);
        ServerPlayer player = player(10);
        // The rat's box at x 20 is 19.4 blocks from the player's box, while the cow is as close as
        // the rat in the test above.
        entity(player, "rat", 20);
        entity(player, "cow", 2);
        assertFalse(tickUntil(player, DREffects.PLAGUE.get(), 30000));
        assertFalse(player.m_21023_(DREffects.YAWS.get()));
    }

    @Test
    void yawsAndPlagueSpreadFromASickPlayerNearby() throws IOException {
        config("Yaws Spread Chance", 1.0);
        config("Plague Spread Chance", 1.0);
        config("Yaws Recovery Time", 4000);
        ServerPlayer player = player(10);
        // The sick player is never ticked, so its effects keep their 1000 ticks throughout.
        ServerPlayer sick = new ServerPlayer(player.m_9236_(), 2, 64, 0);
        sick.m_7292_(new MobEffectInstance(DREffects.YAWS.get(), 1000, 0, false, false));
        sick.m_7292_(new MobEffectInstance(DREffects.PLAGUE.get(), 1000, 0, false, false));
        assertTrue(tickUntil(player, DREffects.YAWS.get(), 30000));
        assertEffect(player, DREffects.YAWS.get(), 0, 4000);
        // Plague's duration goes unchecked because this test leaves its recovery time at whatever
        // the file last held.
        assertTrue(player.m_21023_(DREffects.PLAGUE.get()));
    }

    @Test
    void yawsComesFromSixThousandWarmTicks() throws IOException {
        config("Yaws Climate Chance", 1.0);
        config("Yaws Recovery Time", 4000);
        ServerPlayer player = player(28);
        // The second warm player has its own level; if both shared one count of warm ticks, yaws
        // would arrive by round 3000.
        tickTogether(5999, player, player(28));
        assertFalse(player.m_21023_(DREffects.YAWS.get()));
        // The 6000th tick brings yaws with its full 4000, so it too is added after that tick's
        // countdown.
        player.tick();
        assertEffect(player, DREffects.YAWS.get(), 0, 4000);
    }

    @Test
    void twentySevenDegreesIsNotWarm() throws IOException {
        config("Yaws Climate Chance", 1.0);
        // Together with the 28 °C test, this puts the warm threshold above 27 °C and no higher
        // than 28 °C.
        assertFalse(tickUntil(player(27), DREffects.YAWS.get(), 6000));
    }

    @Test
    void scurvyComesWithoutFruitAndFruitCuresItButNotAStrongerEffect() throws IOException {
        config("Scurvy Tick", 100);
        ServerPlayer player = player(10);
        ServerPlayer other = player(10);
        // The fifth FoodData field is fruit, so adding -1 takes fruit from 0.5 down to the clamp
        // at 0.
        nutrition(player).addNutrients(new FoodData(0, 0, 0, 0, -1, 0, 0, 0, 0));
        nutrition(other).addNutrients(new FoodData(0, 0, 0, 0, -1, 0, 0, 0, 0));
        // Scurvy comes on the player's 100th tick, with Scurvy Tick at 100; its symptoms follow
        // one tick later.
        tickTogether(99, player, other);
        assertFalse(player.m_21023_(DREffects.SCURVY.get()));
        player.tick();
        assertEffect(player, DREffects.SCURVY.get(), 1, -1);
        player.tick();
        assertEffect(player, MobEffects.f_19613_, 2, -1);
        assertEffect(player, MobEffects.f_19597_, 0, -1);

        // The stub's m_7292_ lets amplifier 3 replace the symptom's 0; fruit then rises from 0 to
        // 0.2.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 500, 3, false, false));
        nutrition(player).addNutrients(new FoodData(0, 0, 0, 0, 0.2F, 0, 0, 0, 0));
        player.tick();
        assertFalse(player.m_21023_(DREffects.SCURVY.get()));
        assertFalse(player.m_21023_(MobEffects.f_19613_));
        assertEquals(3, player.m_21124_(MobEffects.f_19597_).m_19564_());
    }

    @Test
    void rawMeatGivesTapewormsThatDrainEveryNutrientAboveZero() throws IOException {
        config("Parasite Chance", 1.0);
        ServerPlayer player = player(10);
        // Grain, the fourth field, falls from 0.5 to 0 before eating.
        nutrition(player).addNutrients(new FoodData(0, 0, 0, -1, 0, 0, 0, 0, 0));
        eat(player, "beef");
        assertEffect(player, DREffects.TAPEWORMS.get(), 0, -1);
        player.tick();
        assertEffect(player, MobEffects.f_19613_, 1, -1);
        assertEffect(player, MobEffects.f_19599_, 1, -1);
        assertEffect(player, MobEffects.f_19612_, 0, -1);
        // Starting at 1 makes 200 ticks in all; over them each nutrient above zero drops from 0.5
        // to 0.495.
        for (int i = 1; i < 200; i++)
            player.tick();
        assertEquals(0, nutrition(player).getNutrient(Nutrient.GRAIN));
        for (Nutrient nutrient : new Nutrient[] {Nutrient.FRUIT, Nutrient.VEGETABLES, Nutrient.PROTEIN, Nutrient.DAIRY})
            assertEquals(0.495F, nutrition(player).getNutrient(nutrient), 1e-6, nutrient.name());
    }

    @Test
    void rawMeatDoesNotReplaceAnExistingTapewormInfection() throws IOException {
        config("Parasite Chance", 1.0);
        ServerPlayer player = player(10);
        player.m_7292_(new MobEffectInstance(DREffects.TAPEWORMS.get(), 500, 0, false, false));
        eat(player, "beef");
        // The stub's m_7292_ would let a new amplifier-0 instance replace this one, so an
        // unchanged 500, rather than -1, shows that eating added no infection.
        assertEffect(player, DREffects.TAPEWORMS.get(), 0, 500);
    }

    @Test
    void rawFoodAtAChanceOfZeroNeverInfects() throws IOException {
        config("Parasite Chance", 0.0);
        config("Salmonella Chance", 0.0);
        ServerPlayer player = player(10);
        eat(player, "beef");
        eat(player, "chicken");
        assertFalse(player.m_21023_(DREffects.TAPEWORMS.get()));
        assertFalse(player.m_21023_(DREffects.SALMONELLA.get()));
    }

    @Test
    void rawPoultryGivesSalmonellaThatRisesToThreeWithItsSymptoms() throws IOException {
        config("Salmonella Chance", 1.0);
        config("Salmonella Recovery Time", 5000);
        ServerPlayer player = player(10);
        eat(player, "chicken");
        assertEffect(player, DREffects.SALMONELLA.get(), 0, 5000);
        player.tick();
        player.tick();
        // 4998 is salmonella's 5000 minus two ticks: the symptoms carry the disease's remaining
        // duration.
        assertEffect(player, MobEffects.f_19613_, 1, 4998);
        assertEffect(player, MobEffects.f_19599_, 1, 4998);
        assertEffect(player, MobEffects.f_19597_, 0, 4998);
        for (int i = 0; i < 4; i++)
            eat(player, "duck");
        // Four raw poultry from amplifier 0 give 3, not 4, so the amplifier stops at 3, and the
        // duration is back at 5000.
        assertEffect(player, DREffects.SALMONELLA.get(), 3, 5000);
        ServerPlayer other = player(10);
        eat(other, "chicken");
        // The player has now ticked 2 + 1197 = 1199 times, so the tick after the check is its
        // 1200th.
        tickTogether(1197, player, other);
        assertFalse(player.m_21023_(MobEffects.f_19604_));
        player.tick();
        assertEffect(player, MobEffects.f_19604_, 0, 120);
    }

    @Test
    void plagueGivesItsSymptomsWithItsDuration() {
        ServerPlayer player = player(10);
        player.m_7292_(new MobEffectInstance(DREffects.PLAGUE.get(), 5000, 1, false, false));
        // After two ticks the symptoms carry plague's 5000 minus two, and amplifier 1 gives
        // weakness and mining fatigue at 2.
        player.tick();
        player.tick();
        assertEffect(player, MobEffects.f_19613_, 2, 4998);
        assertEffect(player, MobEffects.f_19599_, 2, 4998);
        assertEffect(player, MobEffects.f_19597_, 0, 4998);
        assertEffect(player, MobEffects.f_19614_, 0, 4998);
        assertTrue(tickUntil(player, MobEffects.f_19604_, 2400));
    }

    @Test
    void yawsHurtsWhenItsDurationIsAMultipleOf1200() {
        ServerPlayer player = player(10);
        player.m_7292_(new MobEffectInstance(DREffects.YAWS.get(), 1200, 0, false, false));
        // The stub checks the effect before counting down, so this tick sees 1200, a multiple of
        // 1200, and health drops from 20 to 19.5. The next tick sees 1199 and does no harm.
        player.tick();
        assertEquals(19.5F, player.health);
        player.tick();
        assertEquals(19.5F, player.health);
    }

    @Test
    void charcoalCuresTapewormsAndSalmonellaButNotAStrongerEffect() throws IOException {
        config("Parasite Chance", 1.0);
        config("Salmonella Chance", 1.0);
        ServerPlayer player = player(10);
        eat(player, "beef");
        eat(player, "chicken");
        // Weakness 4 outranks the symptoms' weakness 1, so the stub's m_7292_ refuses their
        // weakness.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 300, 4, false, false));
        player.tick();
        player.tick();
        ItemStack powder = new ItemStack(TFCItems.POWDERS.get(Powder.CHARCOAL).get(), 4);
        assertTrue(clickCharcoal(player, powder));
        assertEquals(3, powder.count);
        for (MobEffect gone : new MobEffect[] {DREffects.TAPEWORMS.get(), DREffects.SALMONELLA.get(), MobEffects.f_19612_, MobEffects.f_19599_, MobEffects.f_19597_})
            assertFalse(player.m_21023_(gone));
        assertEquals(4, player.m_21124_(MobEffects.f_19613_).m_19564_());
    }

    @Test
    void charcoalIsKeptInCreative() {
        ServerPlayer player = player(10);
        player.creative = true;
        ItemStack powder = new ItemStack(TFCItems.POWDERS.get(Powder.CHARCOAL).get(), 4);
        assertTrue(clickCharcoal(player, powder));
        assertEquals(4, powder.count);
    }
}
