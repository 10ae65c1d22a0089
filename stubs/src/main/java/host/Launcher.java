// Stand-in host: what Forge's loader does: finds mods by META-INF/mods.toml, constructs each @Mod class, registers its
// @Mod.EventBusSubscriber classes, fires the loading events in order, then prints what each mod registered.
// KubeJS's part: the plugins in each mod's kubejs.plugins.txt, and the startup scripts' objects. Configs are read from
// config/<file> in the working directory when it exists.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import dev.latvian.mods.kubejs.KubeJSPlugin;
import dev.latvian.mods.kubejs.registry.RegistryInfo;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.UseAnim;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.modifiers.ModifierManager;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierEntry;
import slimeknights.tconstruct.library.modifiers.ModifierHooks;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.modifiers.hook.interaction.GeneralInteractionModifierHook;
import slimeknights.tconstruct.library.module.ModuleHookMap;
import slimeknights.tconstruct.library.tools.capability.EntityModifierCapability;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.raltatix.sakuratinker.content.tinkering.modifiers.special.ArrowAmmo;
import com.raltatix.sakuratinker.library.tinkering.tools.item.ModifiableArrowItem;
import net.minecraft.world.entity.LivingEntity;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;
import slimeknights.tconstruct.library.tools.item.ranged.ModifiableCrossbowItem;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.part.ToolPartItem;
import slimeknights.tconstruct.smeltery.block.CastingTableBlock;
import slimeknights.tconstruct.tools.TinkerTools;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Launcher {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final Map<String, FMLJavaModLoadingContext> MODS = new LinkedHashMap<>();
    /** KubeJS startup scripts, run after the plugins' init(), before the registries fill. */
    public static final List<Runnable> STARTUP_SCRIPTS = new ArrayList<>();
    private static Game game;

    public static void main(String[] args) {
        boot();
        System.out.print(report());
    }

    /** Loads every mod on the class path once, and returns the game they run in. */
    public static synchronized Game boot() {
        if (game == null) {
            try {
                load();
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException("Mod loading failed", e);
            }
        }
        return game;
    }

    private static void load() throws IOException, ReflectiveOperationException {
        Map<String, List<String>> subscribers = new LinkedHashMap<>();
        Map<String, String> modClasses = new LinkedHashMap<>();
        Map<String, Path> roots = new LinkedHashMap<>();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Config toml;
            try (InputStream in = url.openStream()) {
                toml = new TomlParser().parse(in);
            }
            // Only the first [[mods]] entry of each mods.toml is read, whereas Forge loads every
            // mod entry that a file declares.
            String modId = toml.<List<Config>>get("mods").get(0).get("modId");
            subscribers.put(modId, new ArrayList<>());
            roots.put(modId, scan(url, modId, modClasses, subscribers.get(modId)));
        }
        for (Map.Entry<String, List<String>> mod : subscribers.entrySet()) {
            String modId = mod.getKey();
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(modId);
            MODS.put(modId, context);
            ModList.get().modIds.add(modId);
            Language.load(modId);
            Class<?> main = Class.forName(modClasses.get(modId));
            try {
                main.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                main.getConstructor().newInstance();
            }
            Path plugins = roots.get(modId).resolve("kubejs.plugins.txt");
            for (String line : Files.exists(plugins) ? Files.readAllLines(plugins) : List.<String>of()) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    KubeJSPlugin plugin = (KubeJSPlugin) Class.forName(line.trim()).getConstructor().newInstance();
                    plugin.init();
                    plugin.clientInit();
                }
            }
            for (String name : mod.getValue()) {
                Class<?> type = Class.forName(name, false, Launcher.class.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (List.of(subscriber.value()).contains(FMLEnvironment.dist)) {
                    FMLJavaModLoadingContext owner = MODS.getOrDefault(subscriber.modid(), context);
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? owner.getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        registerVanilla();
        STARTUP_SCRIPTS.forEach(Runnable::run);
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            postToMods(() -> new RegisterEvent(registry));
            RegistryInfo.ALL.stream().filter(info -> info.registry == registry).forEach(RegistryInfo::registerObjects);
        }
        postToMods(EntityAttributeCreationEvent::new);
        loadConfigs(ModConfigEvent.Loading::new);
        // Setup events reach each mod's bus in turn on this one thread, whereas Forge dispatches
        // them to the mods in parallel.
        postToMods(FMLCommonSetupEvent::new);
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().getEntityRenderDispatcher();
        postToMods(() -> new EntityRenderersEvent.RegisterLayerDefinitions(dispatcher));
        postToMods(() -> new EntityRenderersEvent.RegisterRenderers(dispatcher));
        postToMods(() -> new RegisterParticleProvidersEvent(Minecraft.m_91087_().f_91061_));
        postToMods(FMLClientSetupEvent::new);
        postToMods(RegisterClientTooltipComponentFactoriesEvent::new);
        postToMods(() -> new RegisterColorHandlersEvent.Item(Minecraft.m_91087_().getItemColors()));
        game = new Game();
        for (var tab : CreativeModeTabs.ALL) {
            List<ItemStack> contents = new ArrayList<>();
            for (FMLJavaModLoadingContext context : MODS.values()) {
                BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
                context.getModEventBus().post(event);
                contents.addAll(event.getContents());
            }
            game.creativeTabs.put(tab, contents);
        }
    }

    /** Writes a config file (null deletes it), then reads each mod's configs again, as Forge does when one changes. */
    public static void setConfig(String fileName, String toml) throws IOException {
        Path file = Path.of("config", fileName);
        if (toml == null) {
            Files.deleteIfExists(file);
        } else {
            Files.createDirectories(file.getParent());
            Files.writeString(file, toml);
        }
        // Every config of every mod is loaded again and gets a Reloading event here, whereas Forge
        // fires it only for the file that changed.
        loadConfigs(ModConfigEvent.Reloading::new);
    }

    private static void loadConfigs(Function<ModConfig, ModConfigEvent> event) {
        for (FMLJavaModLoadingContext context : MODS.values()) {
            for (ModConfig config : context.configs) {
                Path file = Path.of("config", config.fileName());
                try {
                    // A missing file loads an empty config and stays missing, whereas Forge writes
                    // the file out with the spec's default values.
                    config.spec().load(Files.exists(file) ? new TomlParser().parse(Files.readString(file)) : Config.inMemory());
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
                context.getModEventBus().post(event.apply(config));
            }
        }
    }

    /**
     * Only the vanilla entries and other mods' content listed below are registered, whereas the
     * real game and those mods register far more.
     */
    private static void registerVanilla() {
        Items.BY_ID.forEach((id, item) -> ForgeRegistries.ITEMS.register(new ResourceLocation(id), item));
        Attributes.ALL.forEach(attribute -> ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(attribute.toString()), attribute));
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("regeneration"), MobEffects.REGENERATION);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("absorption"), MobEffects.ABSORPTION);
        ForgeRegistries.FLUIDS.register(new ResourceLocation("empty"), Fluids.EMPTY);
        ForgeRegistries.FLUIDS.register(new ResourceLocation("water"), Fluids.f_76193_);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("poison"), MobEffects.POISON);
        ForgeRegistries.SOUND_EVENTS.register(SoundEvents.ARMOR_EQUIP_GENERIC.location(), SoundEvents.ARMOR_EQUIP_GENERIC);
        ForgeRegistries.ATTRIBUTES.register(ForgeMod.ENTITY_REACH.getId(), ForgeMod.ENTITY_REACH_ATTRIBUTE);
        Map.of("enchanted_hit", ParticleTypes.f_123744_, "heart", ParticleTypes.f_123748_, "happy_villager", ParticleTypes.f_123750_,
                "crit", ParticleTypes.f_123797_).forEach((id, type) -> ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(id), type));
        DamageTypeTags.f_268524_.add("explosion");
        DamageTypeTags.f_268524_.add("player_explosion");
        // Tinkers' Construct's own content, as that mod would register it
        ForgeRegistries.PARTICLE_TYPES.register(TinkerTools.hammerAttackParticle.getId(), new SimpleParticleType(false));
        ForgeRegistries.BLOCKS.register(new ResourceLocation("tconstruct", "seared_table"), new CastingTableBlock());
        for (String tool : List.of("battlesign", "swasher", "melting_pan", "dagger")) {
            ResourceLocation id = new ResourceLocation("tconstruct", tool);
            ForgeRegistries.ITEMS.register(id, new ModifiableItem(new Item.Properties().m_41487_(1), ToolDefinition.create(id), 1));
        }
        Map.of(new ModifierId("tconstruct", "blocking"), new Modifier() {
                    // a tool used through blocking blocks as a shield does
                    @Override
                    protected void registerHooks(ModuleHookMap.Builder hooks) {
                        hooks.addHook(new GeneralInteractionModifierHook() {
                            @Override
                            public UseAnim getUseAction(IToolStackView tool, ModifierEntry modifier) {
                                return UseAnim.BLOCK;
                            }
                        }, ModifierHooks.GENERAL_INTERACT);
                    }
                }, new ModifierId("sakuratinker", "arrow_ammo"), new ArrowAmmo())
                .forEach((id, modifier) -> { modifier.setId(id); ModifierManager.MODIFIERS.put(id, modifier); });
        ForgeRegistries.ITEMS.register(new ResourceLocation("sakuratinker", "tinker_arrow"), new ModifiableArrowItem(new Item.Properties(),
                ToolDefinition.create(new ResourceLocation("sakuratinker", "tinker_arrow"))));
        MinecraftForge.EVENT_BUS.register(EntityModifierCapability.class);
        DefaultAttributes.put(EntityMaid.TYPE, LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 2).m_22265_());
        ResourceLocation warPick = new ResourceLocation("tconstruct", "war_pick");
        ForgeRegistries.ITEMS.register(warPick, new ModifiableCrossbowItem(new Item.Properties().m_41487_(1), ToolDefinition.create(warPick), ProjectileWeaponItem.f_43005_, false));
        ForgeRegistries.ITEMS.register(new ResourceLocation("tconstruct", "tough_handle"), new ToolPartItem(new Item.Properties(),
                new MaterialStatsId(new ResourceLocation("tconstruct", "handle"))));
    }

    private static void postToMods(java.util.function.Supplier<Event> event) {
        MODS.values().forEach(context -> context.getModEventBus().post(event.get()));
    }

    /** Finds the @Mod class and the @Mod.EventBusSubscriber classes beside a mods.toml, without loading any class. */
    private static Path scan(URL toml, String modId, Map<String, String> modClasses, List<String> subscribers) throws IOException {
        URI uri = URI.create(toml.toString());
        Path root = uri.getScheme().equals("jar")
                ? FileSystems.newFileSystem(uri, Map.of()).getPath("/")
                : Path.of(uri).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    private String name;

                    @Override
                    public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                        this.name = name.replace('/', '.');
                    }

                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (descriptor.equals(SUBSCRIBER)) {
                            subscribers.add(name);
                        } else if (descriptor.equals(MOD)) {
                            // The @Mod annotation's value is never read: the last @Mod class met
                            // under this root becomes the main class of the toml's first mod,
                            // whereas Forge pairs each @Mod value with the matching modId.
                            modClasses.put(modId, name);
                        }
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        return root;
    }

    /** What each mod registered, as the start command prints it. */
    public static String report() {
        StringBuilder out = new StringBuilder();
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().getEntityRenderDispatcher();
        for (String modId : MODS.keySet()) {
            out.append("mod ").append(modId).append('\n');
            list(out, modId, ForgeRegistries.ITEMS, item -> "item " + item + " (stacks of " + item.getMaxStackSize() + ")");
            ModifierManager.MODIFIERS.keySet().stream().filter(id -> id.getNamespace().equals(modId))
                    .forEach(id -> out.append("  modifier ").append(id).append('\n'));
            list(out, modId, ForgeRegistries.BLOCKS, block -> "block " + ForgeRegistries.BLOCKS.getKey(block));
            list(out, modId, ForgeRegistries.MOB_EFFECTS, effect -> "effect " + ForgeRegistries.MOB_EFFECTS.getKey(effect));
            list(out, modId, ForgeRegistries.SOUND_EVENTS, sound -> "sound " + sound);
            list(out, modId, ForgeRegistries.PARTICLE_TYPES, type -> "particle type " + type);
            MODS.get(modId).configs.forEach(config -> out.append("  config ").append(config.fileName()).append(" (").append(config.type()).append(")\n"));
            Minecraft.m_91087_().f_91061_.providers.keySet().stream().filter(type -> ForgeRegistries.PARTICLE_TYPES.getKey(type).getNamespace().equals(modId))
                    .forEach(type -> out.append("  particle provider ").append(type).append('\n'));
            list(out, modId, ForgeRegistries.MENU_TYPES, type -> "menu type " + ForgeRegistries.MENU_TYPES.getKey(type));
            list(out, modId, ForgeRegistries.ENTITY_TYPES, type -> "entity " + ForgeRegistries.ENTITY_TYPES.getKey(type) + " "
                    + DefaultAttributes.getSupplier(type).getValues());
            game.creativeTabs.forEach((tab, stacks) -> stacks.stream().map(ItemStack::m_41720_)
                    .filter(item -> ForgeRegistries.ITEMS.getKey(item).getNamespace().equals(modId))
                    .forEach(item -> out.append("  creative tab ").append(tab.location()).append(": ").append(item).append('\n')));
            dispatcher.providers.keySet().stream().map(ForgeRegistries.ENTITY_TYPES::getKey)
                    .filter(key -> key.getNamespace().equals(modId))
                    .forEach(key -> out.append("  entity renderer ").append(key).append('\n'));
            dispatcher.layers.keySet().stream().filter(layer -> layer.model().getNamespace().equals(modId))
                    .forEach(layer -> out.append("  model layer ").append(layer).append('\n'));
        }
        RegistryInfo.ALL.forEach(info -> out.append("kubejs ")
                .append(info == RegistryInfo.ITEM ? "item" : "block").append(" types: ").append(String.join(", ", info.types.keySet())).append('\n'));
        return out.toString();
    }

    private static <T> void list(StringBuilder out, String modId, ForgeRegistry<T> registry, Function<T, String> line) {
        registry.getEntries().forEach((ResourceLocation key, T value) -> {
            if (key.getNamespace().equals(modId)) {
                out.append("  ").append(line.apply(value)).append('\n');
            }
        });
    }

}
